/*
 * Click handler tied to one PopupWindowS, which it dismisses on each click.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

import com.belnedex.ui.base.PopupWindowS;

final class PopupCloseClickListener implements View.OnClickListener {
    final RankPanel panel;
    private final PopupWindowS popup;

    PopupCloseClickListener(RankPanel panel2, PopupWindowS popupWindowS) {
        this.panel = panel2;
        this.popup = popupWindowS;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
