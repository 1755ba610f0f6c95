package com.belnedex.game.junior;

import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * Network callback for the report request. On success, clears the loading
 * flag and starts a battle with the id received from the server.
 * On failure, clears the loading flag before delegating to the default handler.
 */
final class PartCallback extends NetErrorHandler {
    final JuniorPartAdapter owner;

    PartCallback(JuniorPartAdapter juniorPartAdapter) {
        this.owner = juniorPartAdapter;
    }

    @Override
    public final void onSuccess(Response response) {
        // loading is cleared on both success and failure so the report button works again.
        this.owner.loading = false;
        String str = (String) response.getData();
        // The map music is paused before the battle locks and starts with the id string from the reply.
        MapController.getInstance().cacheSaver.pause();
        BattleController.instance.locked = true;
        BattleController.instance.startBattle(str, null, 0);
    }

    /**
     * Called on request failure; resets the loading flag and delegates
     * to the default error handler.
     */
    @Override
    public final void onFailure(Response response, Exception exception) {
        this.owner.loading = false;
        super.onFailure(response, exception);
    }
}
