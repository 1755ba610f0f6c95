/*
 * Carries TaskProvider change notices onto the UI thread by posting a new BagUiUpdater. The
 * panel's context must be an Activity, or the cast fails.
 */
package com.belnedex.ui.bag;

import android.app.Activity;

import com.belnedex.game.model.provider.Listener;

final class BagUpdateListener implements Listener {
    final RoleInfoPanel owner;

    BagUpdateListener(RoleInfoPanel roleInfoPanel) {
        this.owner = roleInfoPanel;
    }

    @Override
    public final void onChanged() {
        ((Activity) this.owner.context).runOnUiThread(new BagUiUpdater(this));
    }
}
