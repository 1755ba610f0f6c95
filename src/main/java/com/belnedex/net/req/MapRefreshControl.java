package com.belnedex.net.req;

import com.belnedex.net.control.Control;

/**
 * Always reports control type 17; parent is kept but not read here.
 */
final class MapRefreshControl implements Control
{
    final RoleSyncRequest parent;

    MapRefreshControl(final RoleSyncRequest roleSyncRequest)
    {
        parent = roleSyncRequest;
    }

    @Override
    public final int getType()
    {
        return 17;
    }
}
