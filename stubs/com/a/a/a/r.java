// Stand-in for the analytics SDK internals (outside code): its sender start; does nothing.
package com.a.a.a;

public class r {
    public static void a() {
    }
}
