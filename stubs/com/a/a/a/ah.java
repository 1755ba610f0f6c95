// Stand-in for the analytics SDK internals (outside code): a currency reward event.
package com.a.a.a;

import com.welritix.ga.TDGAAccount;

public class ah {
    public ah(String device, TDGAAccount account, String missionId, double amount, String reason) {
    }
}
