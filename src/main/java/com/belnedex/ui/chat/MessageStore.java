/*
 * Keeps the last 20 received chat messages in arrival order and hands out a time-sorted view of
 * them; both methods are synchronized on the class.
 */
package com.belnedex.ui.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MessageStore {
    private static List cachedMessages = new ArrayList();
    private static List pendingMessages = new ArrayList();

    /**
     * Refills and returns one shared list, so a list returned earlier changes on the next call.
     */
    public static synchronized List getMessages() {
        cachedMessages.clear();
        for (int i = 0; i < pendingMessages.size(); i++) {
            cachedMessages.add(pendingMessages.get(i));
        }
        Comparator comp = new MessageTimeComparator();
        Collections.sort(cachedMessages, comp);
        return cachedMessages;
    }

    public static synchronized void addMessages(List list) {
        if (list != null) {
            pendingMessages.addAll(list);
            // Trims the oldest arrivals: 18 stored plus 5 new gives 23, so the first 3 are
            // removed.
            int diff = pendingMessages.size() - 20;
            if (diff > 0) {
                List elements = new ArrayList();
                for (int i = 0; i < diff; i++) {
                    elements.add(pendingMessages.get(i));
                }
                pendingMessages.removeAll(elements);
            }

        }
    }
}
