package com.belnedex.ui.faction;

import android.view.View;

final class MemberDownRunnable implements Runnable {
    
    final MemberDownCallback owner;

    MemberDownRunnable(MemberDownCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        // Hides the manager card, which has to happen on the UI thread.
        owner.owner.managerCard.setVisibility(View.GONE);
    }
}
