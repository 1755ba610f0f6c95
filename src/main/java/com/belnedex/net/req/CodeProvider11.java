/*
 * A Control tied to a RoleSyncRequest, kept in parent, whose getType reports 11.
 */
package com.belnedex.net.req;

import com.belnedex.net.control.Control;

final class CodeProvider11 implements Control
{
    final RoleSyncRequest parent;

    CodeProvider11(final RoleSyncRequest roleSyncRequest)
    {
        parent = roleSyncRequest;
    }

    @Override
    public final int getType()
    {
        return 11;
    }
}
