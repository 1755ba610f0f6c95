/*
 * A Control tied to a RoleSyncRequest, kept in parent, whose getType reports 17.
 */
package com.belnedex.net.req;

import com.belnedex.net.control.Control;

final class CodeProvider17 implements Control
{
    final RoleSyncRequest parent;

    CodeProvider17(final RoleSyncRequest roleSyncRequest)
    {
        parent = roleSyncRequest;
    }

    @Override
    public final int getType()
    {
        return 17;
    }
}
