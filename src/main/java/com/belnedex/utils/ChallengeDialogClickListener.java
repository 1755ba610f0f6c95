/*
 * Button handler for the popup that ShowChallengeDialogTask fills: it dismisses
 * ConsumerGuide.vipPopup, clears the shared reference, then shows item guide 5006.
 */
package com.belnedex.utils;

import android.view.View;

final class ChallengeDialogClickListener
        implements android.view.View.OnClickListener {

    final ShowChallengeDialogTask task;

    ChallengeDialogClickListener(ShowChallengeDialogTask task) {
        this.task = task;
    }

    public final void onClick(View view) {
        ConsumerGuide.vipPopup.dismiss();
        ConsumerGuide.vipPopup = null;
        ConsumerGuide.showItemGuide(5006);
    }
}
