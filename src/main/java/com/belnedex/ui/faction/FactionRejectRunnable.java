package com.belnedex.ui.faction;

import android.view.View;

final class FactionRejectRunnable implements Runnable {
    
    final FactionRejectCallback owner;

    FactionRejectRunnable(FactionRejectCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        // Closes the popup and hides the card after a disband succeeds.
        owner.owner.popup.dismiss();
        owner.owner.managerCard.setVisibility(View.GONE);
    }
}
