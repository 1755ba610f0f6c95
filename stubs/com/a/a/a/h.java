// Stand-in for the analytics SDK internals (outside code): its event sender; sends nothing.
package com.a.a.a;

public class h {
    public static void a(Object event) {
    }
}
