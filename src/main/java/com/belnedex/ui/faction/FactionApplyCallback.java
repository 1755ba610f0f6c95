/*
 * On success, posts FactionApplyRunnable to the UI thread, which closes the popup and hides the
 * manager card, and then asks factionInfoRequest for fresh clan info.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class FactionApplyCallback extends NetErrorHandler {
    
    final FactionPanel owner;

    FactionApplyCallback(FactionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response) {
        ((Activity) owner.context).runOnUiThread(new FactionApplyRunnable(this));
        owner.factionInfoRequest.sendClanInfo(GameState.cachedIdA,
                GameState.cachedNameB);
    }
}
