package com.belnedex.ui.faction;

import android.view.View;

final class FactionDismissRunnable implements Runnable {
    
    final FactionDismissCallback owner;

    FactionDismissRunnable(FactionDismissCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Hides the manager card after a promotion succeeds.
        owner.owner.managerCard.setVisibility(View.GONE);
    }
}
