/*
 * On the UI thread, hides the manager card with GONE, so it takes no layout space.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class FactionKickRunnable implements Runnable {
    
    final FactionKickCallback owner;

    FactionKickRunnable(FactionKickCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        owner.owner.managerCard.setVisibility(View.GONE);
    }
}
