// Stand-in for the analytics SDK's mission events (outside code): calls are taken and do nothing.
package com.a.a;

public class f {
    /** A mission begun. */
    public static void a(String mission) {
    }

    /** A mission completed. */
    public static void b(String mission) {
    }

    /** A mission failed. */
    public static void a(String mission, String cause) {
    }
}
