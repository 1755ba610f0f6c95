/*
 * Handles a successful response carrying SpriteData. It dismisses the progress dialog, refreshes
 * items and status, advances job 17, and posts PetUpdateRunnable to the UI thread with that data.
 * It then requests develop data again for selectedPetId through the panel's developDataRequest.
 */
package com.game.ui.pet;

import android.app.Activity;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.pet.SpriteData;
import com.belnedex.game.base.GameState;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.LoginUtil;

final class FeedResponseHandler extends NetErrorHandler {
    final PetPanel screen;

    FeedResponseHandler(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onSuccess(Response response) {
        LoginUtil.dismissProgress();
        SpriteData data = (SpriteData)response.getData();
        ItemProvider.getInstance().requestItems();
        StatusProvider.getInstance().requestStatus();
        JobProgressUtil.advanceJobById(17);
        ((Activity)this.screen.context).runOnUiThread(new PetUpdateRunnable(this, data, response));
        this.screen.developDataRequest.sendPetDevelop(GameState.cachedIdA, GameState.cachedNameB, this.screen.selectedPetId);
    }

    @Override
    public final void onFailure(Response response, Exception error) {
        LoginUtil.dismissProgress();
        // Progress is dismissed before the base class reports the error, so the dialog closes on
        // failure as well as on success.
        super.onFailure(response, error);
    }
}
