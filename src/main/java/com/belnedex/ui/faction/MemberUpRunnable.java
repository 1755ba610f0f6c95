package com.belnedex.ui.faction;

import android.view.View;

final class MemberUpRunnable implements Runnable {
    
    final MemberUpCallback owner;

    MemberUpRunnable(MemberUpCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Hides the manager card after a promotion succeeds.
        owner.owner.managerCard.setVisibility(View.GONE);
    }
}
