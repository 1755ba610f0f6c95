package com.belnedex.ui.chat;

import com.belnedex.net.control.ChatMsg;

import java.util.Comparator;

/**
 * Orders ChatMsg by sentTime ascending. It compares instead of subtracting, so long values cannot
 * overflow an int.
 */
final class MessageTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj1, Object obj2) {
        ChatMsg news1 = (ChatMsg) obj1;
        ChatMsg news2 = (ChatMsg) obj2;
        long summary1 = news1.sentTime;
        long summary2 = news2.sentTime;

        if (summary1 > summary2)
            return 1;
        else if (summary1 < summary2)
            return -1;
        else
            return 0; // 比较完成
    }
}
