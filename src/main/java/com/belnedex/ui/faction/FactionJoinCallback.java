/*
 * Posts a runnable that closes the popup and hides the manager card, sets the panel's tab to 5,
 * then requests fresh clan info. The tab is set before the request is sent.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class FactionJoinCallback extends NetErrorHandler {
    
    final FactionPanel owner;

    FactionJoinCallback(FactionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response) {
        ((Activity) owner.context).runOnUiThread(new FactionJoinRunnable(this));
        owner.tab = 5;
        owner.factionInfoRequest
                .sendClanInfo(GameState.cachedIdA, GameState.cachedNameB);
    }
}
