// Stand-in for the analytics SDK internals (outside code): a charge event.
package com.a.a.a;

import com.welritix.ga.TDGAAccount;

public class ak {
    public ak(String device, TDGAAccount account, String missionId, String orderId, String iapId, double amount,
            String currencyType, double virtualAmount, String paymentType, al status) {
    }
}
