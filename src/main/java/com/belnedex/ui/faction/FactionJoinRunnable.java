/*
 * On the UI thread after a join succeeds, dismisses the popup and then hides the manager card.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class FactionJoinRunnable implements Runnable {
    
    final FactionJoinCallback owner;

    FactionJoinRunnable(FactionJoinCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        owner.owner.popup.dismiss();
        owner.owner.managerCard.setVisibility(View.GONE);
    }
}
