/*
 * Formats numbers for display: percentages, two-decimal text and compact counts.
 */
package com.belnedex.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public final class NumberUtil {
    /**
     * Rounds the ratio to four decimals before scaling. For example, 1 of 3 gives 0.3333, then
     * about 33.33. A zero total makes BigDecimal.divide throw ArithmeticException.
     */
    public static double percent(int current, int total) {
        return new BigDecimal(current).divide(
                new BigDecimal(total), 4, BigDecimal.ROUND_HALF_DOWN)
                .doubleValue() * 100;
    }
    
    public static double percent(long current, long total) {
        // A zero total returns 0 instead of dividing.
        if (total == 0) {
            return 0;
        }
        return new BigDecimal(current).divide(
                new BigDecimal(total), 4, BigDecimal.ROUND_HALF_DOWN)
                .doubleValue() * 100;
    }
    
    public static String formatTwoDecimals(double value) {
        return new DecimalFormat("#.##").format(value);
    }

    /**
     * Counts above one million are shown in units of ten thousand with a w suffix, truncated:
     * 2345678 becomes 234w.
     */
    public static String formatCount(long count) {
        if (count <= 1000000 && count >= 0) {
            return String.valueOf(count);
        } else {
            long v = count / 10000;
            return v + "w";
        }
    }
}
