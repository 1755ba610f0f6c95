package com.game.ui.pet;

import android.app.Activity;

import com.belnedex.game.model.pet.SpriteData;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * Stores the develop data and copies its startTime into gasAmount, then hands the view updates
 * to the UI thread.
 */
final class DataLoadHandler extends NetErrorHandler {
    final PetPanel screen;

    DataLoadHandler(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final synchronized void onSuccess(Response response) {
        this.screen.developData = (SpriteData)response.getData();
        this.screen.gasAmount = this.screen.developData.startTime;
        ((Activity)this.screen.context).runOnUiThread(new UiRefresher(this));
    }
}
