/*
 * Stores the arena info from a successful reply on the panel. It then posts a RoleInfoUpdater to
 * the main thread, which applies the info to the views.
 */
package com.belnedex.ui.arena;

import com.belnedex.game.config.record.ArenaInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class RoleInfoHandler
        extends NetErrorHandler
{

    final ArenaPanel owner;

    RoleInfoHandler(ArenaPanel arenapanel)
    {
        owner = arenapanel;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        // This cast is unchecked; the field is read later by the updater.
        owner.arenaInfo = (ArenaInfo)response.getData();
        ContextUtil.postOnMainThread(new RoleInfoUpdater(this));
    }
}
