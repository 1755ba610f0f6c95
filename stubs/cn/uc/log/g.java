// Stand-in for the UC SDK's internal logger (outside code, scrambled name): logs nothing.
package cn.uc.log;

public class g {
    public static void b(String tag, String method, String msg) {
    }

    public static void b(String tag, String method, String msg, Throwable tr) {
    }
}
