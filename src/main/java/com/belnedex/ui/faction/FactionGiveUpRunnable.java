package com.belnedex.ui.faction;

import android.view.View;

final class FactionGiveUpRunnable implements Runnable {
    
    final FactionGiveUpCallback owner;

    FactionGiveUpRunnable(FactionGiveUpCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        // Dismisses the popup first, then hides the manager card.
        owner.owner.popup.dismiss();
        owner.owner.managerCard.setVisibility(View.GONE);
    }
}
