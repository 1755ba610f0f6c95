/*
 * Button handler for the popup from ShowSpeedDialogTask: it dismisses ConsumerGuide.vipPopup,
 * clears the shared reference, then shows item guide 5008.
 */
package com.belnedex.utils;

import android.view.View;

final class SpeedDialogClickListener
        implements android.view.View.OnClickListener {

    final ShowSpeedDialogTask task;

    SpeedDialogClickListener(ShowSpeedDialogTask task) {
        this.task = task;
    }

    public final void onClick(View view) {
        ConsumerGuide.vipPopup.dismiss();
        ConsumerGuide.vipPopup = null;
        ConsumerGuide.showItemGuide(5008);
    }
}
