// Stand-in for the analytics SDK internals (outside code): its start-up step; does nothing.
package com.a.a.a;

public class j {
    public static void a() {
    }
}
