// Stand-in for the analytics SDK internals (outside code): an item-use event.
package com.a.a.a;

import com.welritix.ga.TDGAAccount;

public class i {
    public i(String device, TDGAAccount account, String missionId, String itemId, int itemNumber) {
    }
}
