// Stand-in for the analytics SDK internals (outside code): an item-purchase event.
package com.a.a.a;

import com.welritix.ga.TDGAAccount;

public class ao {
    public ao(String device, TDGAAccount account, String missionId, double price, String itemId, int itemNumber) {
    }
}
