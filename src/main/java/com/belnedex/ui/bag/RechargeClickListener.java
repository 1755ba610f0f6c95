/*
 * Click listener for the header's recharge button, opening the shared RechargePage instance
 * whichever view is clicked.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.ui.recharge.RechargePage;

final class RechargeClickListener implements View.OnClickListener {
    final RoleInfoPanel owner;

    RechargeClickListener(RoleInfoPanel roleInfoPanel) {
        this.owner = roleInfoPanel;
    }

    @Override
    public final void onClick(View view) {
        RechargePage.getInstance().open();
    }
}
