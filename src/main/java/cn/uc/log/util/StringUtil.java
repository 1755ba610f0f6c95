/*
 * Null-safe emptiness check and formatting of the current time.
 */
package cn.uc.log.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** 按给定格式输出当前时间 */
    public static String formatCurrentTime(String pattern) {
        // A new formatter is built on each call, using the default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
