/*
 * Button handler for the popup from ShowSoulDialogTask: it dismisses ConsumerGuide.vipPopup, sets
 * the shared reference to null, and then shows item guide 4075.
 */
package com.belnedex.utils;

import android.view.View;

// Referenced classes of package com.belnedex.utils:
//            ConsumerGuide

final class SoulDialogClickListener
        implements android.view.View.OnClickListener {

    final ShowSoulDialogTask task;

    SoulDialogClickListener(ShowSoulDialogTask task) {
        this.task = task;
    }

    public final void onClick(View view) {
        ConsumerGuide.vipPopup.dismiss();
        ConsumerGuide.vipPopup = null;
        ConsumerGuide.showItemGuide(4075);
    }
}
