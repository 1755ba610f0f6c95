/*
 * Hides the manager card on the UI thread; unlike the join runnable, it leaves the popup open.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class FactionLeaveRunnable implements Runnable {
    
    final FactionLeaveCallback owner;

    FactionLeaveRunnable(FactionLeaveCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        owner.owner.managerCard.setVisibility(View.GONE);
    }
}
