// Stand-in for the analytics SDK's account (outside code): calls are taken and do nothing.
package com.a.a;

public class a_2 {
    public static a_2 a(String accountId) {
        return new a_2();
    }

    /** Sets the account's game server. */
    public void b(String gameServer) {
    }
}
