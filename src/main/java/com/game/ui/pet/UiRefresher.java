package com.game.ui.pet;

import android.text.Html;

import com.belnedex.uc.R;

/**
 * Runs on the UI thread after the develop data loads. The gas label shows gasAmount, taken
 * from startTime.
 */
final class UiRefresher implements Runnable {
    final DataLoadHandler owner;

    UiRefresher(DataLoadHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void run() {
        this.owner.screen.refreshPlayedTips();
        // The coin label shows developData.duration.
        this.owner.screen.currentCoinText.setText(String.valueOf(this.owner.screen.developData.duration));
        this.owner.screen.currentGasText.setText(String.valueOf(this.owner.screen.gasAmount));
        this.owner.screen.developTipsText.setText(Html.fromHtml(String.format(this.owner.screen.context.getString(R.string.pet_plan_warnning), new Object[]{Integer.valueOf(this.owner.screen.developData.state)})));
        this.owner.screen.refreshDevelopCost();
        PetPanel.refreshDevelopAttrs(this.owner.screen);
    }
}
