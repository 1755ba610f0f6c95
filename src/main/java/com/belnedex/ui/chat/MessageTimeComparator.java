/*
 * Orders ChatMsg entries by sentTime, oldest first, for MessageStore. Comparing with < and >
 * avoids the overflow that subtracting two longs could hit.
 */
package com.belnedex.ui.chat;

import com.belnedex.net.control.ChatMsg;

import java.util.Comparator;

final class MessageTimeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ChatMsg message1 = (ChatMsg) first;
        ChatMsg message2 = (ChatMsg) second;
        long time1 = message1.sentTime;
        long time2 = message2.sentTime;

        if (time1 > time2)
            return 1;
        else if (time1 < time2)
            return -1;
        else
            return 0; // 比较完成
    }
}
