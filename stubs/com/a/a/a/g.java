// Stand-in for the analytics SDK internals (outside code): the current device/session record put on every event.
package com.a.a.a;

public class g {
    public static String a;
}
