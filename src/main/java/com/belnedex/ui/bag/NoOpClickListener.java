/*
 * Click listener for the panel's add-power button, and its onClick does nothing with the view.
 */
package com.belnedex.ui.bag;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final RoleInfoPanel owner;

    NoOpClickListener(RoleInfoPanel roleInfoPanel) {
        this.owner = roleInfoPanel;
    }

    @Override
    public final void onClick(View view) {
    }
}
