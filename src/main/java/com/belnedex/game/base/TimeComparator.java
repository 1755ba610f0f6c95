/*
 * Orders StatusInfo objects by endTime, earliest first, for sorting.
 */
package com.belnedex.game.base;

import com.belnedex.game.config.StatusInfo;

import java.util.Comparator;

final class TimeComparator implements Comparator {
    TimeComparator() {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        long leftVal = ((StatusInfo) lhs).endTime;
        long rightVal = ((StatusInfo) rhs).endTime;
        long diff = leftVal - rightVal;
        // Reduces the difference to its sign; for example, end times 50 and 80 give -30 and so -1.
        return diff > 0 ? 1 : diff == 0 ? 0 : -1;
    }
}
