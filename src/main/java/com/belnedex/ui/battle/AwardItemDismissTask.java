/*
 * Counterpart of AwardDismissTask for the single-item award popup: when its delay fires, run()
 * empties the content layout and then dismisses the popup.
 */
package com.belnedex.ui.battle;

import android.widget.LinearLayout;

import com.belnedex.ui.base.PopupWindowS;

class AwardItemDismissTask implements Runnable {
    private final LinearLayout layout;
    private final PopupWindowS popup;
    final AwardItemPopupTask owner;
    AwardItemDismissTask(AwardItemPopupTask task, LinearLayout linearLayout, PopupWindowS popupWindowS) {
        this.owner = task;
        this.layout = linearLayout;
        this.popup = popupWindowS;
    }

    @Override
    public final void run() {
        layout.removeAllViews();
        popup.dismiss();
    }
}
