// Stand-in for the analytics SDK's virtual currency events (outside code): calls are taken and do nothing.
package com.a.a;

public class g {
    /** Currency rewarded. */
    public static void a(double amount, String reason) {
    }

    /** A charge succeeded. */
    public static void a(String orderId) {
    }

    /** A charge requested. */
    public static void a(String orderId, String iapId, double amount, String currency, double virtualAmount,
            String payType) {
    }
}
