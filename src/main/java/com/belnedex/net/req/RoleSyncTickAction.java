/*
 * A payload-free Control whose type 10 matches the RoleSyncRequest.parseAction case that creates
 * it.
 */
package com.belnedex.net.req;

import com.belnedex.net.control.Control;

final class RoleSyncTickAction implements Control {
    final RoleSyncRequest owner;

    RoleSyncTickAction(RoleSyncRequest outer) {
        owner = outer;
    }

    @Override
    public final int getType() {
        return 10;
    }
}
