/*
 * Button handler for the popup that ShowHongleiDialogTask fills: it dismisses
 * ConsumerGuide.vipPopup, clears the shared reference, then shows item guide 5007.
 */
package com.belnedex.utils;

import android.view.View;

final class HongleiDialogClickListener
        implements android.view.View.OnClickListener {

    final ShowHongleiDialogTask task;

    HongleiDialogClickListener(ShowHongleiDialogTask task) {
        this.task = task;
    }

    public final void onClick(View view) {
        ConsumerGuide.vipPopup.dismiss();
        ConsumerGuide.vipPopup = null;
        ConsumerGuide.showItemGuide(5007);
    }
}
