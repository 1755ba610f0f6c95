// Stand-in for the analytics SDK internals (outside code): a level-up event.
package com.a.a.a;

import com.welritix.ga.TDGAAccount;

public class aq {
    public aq(String device, TDGAAccount account, String missionId, int beforeLevel, long duration) {
    }
}
