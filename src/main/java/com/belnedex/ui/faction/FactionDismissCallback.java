package com.belnedex.ui.faction;

import android.app.Activity;

import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class FactionDismissCallback extends NetErrorHandler {
    
    final FactionPanel owner;

    FactionDismissCallback(FactionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Response response) {
        // Same flow as demote and kick: the notice is re-requested, then the card is hidden.
        owner.memberListRequest.sendMemberList(GameState.cachedIdA, GameState.cachedNameB);
        ((Activity) owner.context).runOnUiThread(new FactionDismissRunnable(this));
    }
}
