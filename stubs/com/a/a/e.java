// Stand-in for the analytics SDK's item events (outside code): calls are taken and do nothing.
package com.a.a;

public class e {
    /** An item used. */
    public static void a(String item, int count) {
    }

    /** An item bought. */
    public static void a(String item, int count, double price) {
    }
}
