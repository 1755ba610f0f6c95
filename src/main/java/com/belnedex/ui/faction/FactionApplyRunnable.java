package com.belnedex.ui.faction;

import android.view.View;

final class FactionApplyRunnable implements Runnable {
    final FactionApplyCallback owner;

    FactionApplyRunnable(FactionApplyCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        // Closes the popup and hides the card after leaving succeeds.
        owner.owner.popup.dismiss();
        owner.owner.managerCard.setVisibility(View.GONE);
    }
}
