/*
 * Handles a successful apply request by asking the callback to reload clan info with the cached
 * GameState id and name. onSuccess is the only override, so other outcomes follow NetErrorHandler.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.misc.FactionActionCallback;

final class ApplyResponseHandler extends NetErrorHandler {

    private final FactionActionCallback callback;
    final FactionListAdapter adapter;

    ApplyResponseHandler(FactionListAdapter factionlistadapter, FactionActionCallback factioncallback) {
        super();
        adapter = factionlistadapter;
        callback = factioncallback;
    }

    @Override
    public final void onSuccess(Response response) {
        callback.sendClanInfo(GameState.cachedIdA, GameState.cachedNameB);
    }
}
