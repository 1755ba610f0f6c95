// Stand-in for the analytics SDK internals (outside code): its logger; logs nothing.
package com.a.a.a;

public class p {
    public static void a(String... message) {
    }

    public static void b(String... message) {
    }

    public static void c(String... message) {
    }
}
