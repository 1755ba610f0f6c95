package com.belnedex.ui.faction;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.misc.FactionInfoRequest;

final class ApplyResponseHandler extends NetErrorHandler {

    private final FactionInfoRequest callback;
    final FactionListAdapter adapter;

    ApplyResponseHandler(FactionListAdapter factionlistadapter, FactionInfoRequest factioncallback) {
        super();
        adapter = factionlistadapter;
        callback = factioncallback;
    }

    @Override
    public final void onSuccess(Response response) {
        callback.sendClanInfo(GameState.cachedIdA, GameState.cachedNameB);
    }
}
