// Stand-in for the UC SDK's internal string helper (outside code, scrambled name).
package cn.uc.gamesdk.d;

public class f {
    /** True for null or "". */
    public static boolean c(String s) {
        return s == null || s.length() == 0;
    }
}
