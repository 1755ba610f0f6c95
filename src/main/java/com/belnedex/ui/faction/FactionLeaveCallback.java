/*
 * On success, asks for the member list again and posts FactionLeaveRunnable, which hides the
 * manager card on the UI thread. No clan info request is sent here.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class FactionLeaveCallback extends NetErrorHandler {
    
    final FactionPanel owner;

    FactionLeaveCallback(FactionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response) {
        owner.memberListRequest.sendMemberList(GameState.cachedIdA, GameState.cachedNameB);
        ((Activity) owner.context).runOnUiThread(new FactionLeaveRunnable(this));
    }
}
