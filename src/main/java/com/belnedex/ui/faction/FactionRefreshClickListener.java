/*
 * Click handler whose only effect is dismissing the panel's popup; it sends no refresh request.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class FactionRefreshClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionRefreshClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
        owner.popup.dismiss();
    }
}
