/*
 * On success, sends a member list request and then posts a runnable that hides the manager card on
 * the UI thread. The popup stays open, unlike in the join path.
 */
package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class FactionKickCallback extends NetErrorHandler {
    
    final FactionPanel owner;

    FactionKickCallback(FactionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response) {
        owner.memberListRequest.sendMemberList(GameState.cachedIdA, GameState.cachedNameB);
        ((Activity) owner.context).runOnUiThread(new FactionKickRunnable(this));
    }
}
