package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class FactionRejectCallback extends NetErrorHandler {
    
    final FactionPanel owner;

    FactionRejectCallback(FactionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response) {
        ((Activity) owner.context).runOnUiThread(new FactionRejectRunnable(this));
        // The info reload is sent after posting the UI close, the same as for exit.
        owner.factionInfoRequest.sendClanInfo(GameState.cachedIdA,
                GameState.cachedNameB);
    }
}
