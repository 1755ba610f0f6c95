/*
 * After a successful reset reply, asks StatusProvider to reload the player status; the reply body
 * is ignored.
 */
package com.belnedex.ui.arena;

import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class ResetHandler
        extends NetErrorHandler
{

    final ArenaPanel owner;

    ResetHandler(ArenaPanel arenapanel)
    {
        owner = arenapanel;
    }

    @Override
    public final void onSuccess(Response response)
    {
        StatusProvider.getInstance().requestStatus();
    }
}
