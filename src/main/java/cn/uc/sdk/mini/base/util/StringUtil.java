/*
 * Null-safe emptiness checks in which null and "" both count as empty.
 */
package cn.uc.sdk.mini.base.util;

public final class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
