// Stand-in for the analytics SDK internals (outside code): a mission event.
package com.a.a.a;

import com.welritix.ga.TDGAAccount;

public class y {
    public y(String device, TDGAAccount account, String missionId, String cause, long duration, z status) {
    }
}
