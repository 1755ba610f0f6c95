/*
 * A Control tied to a RoleSyncRequest, kept in parent, whose getType reports 14.
 */
package com.belnedex.net.req;

import com.belnedex.net.control.Control;

final class CodeProvider14 implements Control
{
    final RoleSyncRequest parent;

    CodeProvider14(final RoleSyncRequest roleSyncRequest)
    {
        parent = roleSyncRequest;
    }

    @Override
    public final int getType()
    {
        return 14;
    }
}
