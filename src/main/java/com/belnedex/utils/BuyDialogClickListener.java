/*
 * Handles the buy button of the popup that ShowBuyDialogTask fills: it dismisses
 * ConsumerGuide.vipPopup, clears the static reference, then opens an item guide chosen by buyType.
 */
package com.belnedex.utils;

import android.view.View;

// Referenced classes of package com.belnedex.utils:
//            ConsumerGuide

final class BuyDialogClickListener
        implements android.view.View.OnClickListener {

    final ShowBuyDialogTask task;
    private final int buyType;

    BuyDialogClickListener(ShowBuyDialogTask task, int i) {
        this.task = task;
        buyType = i;
    }

    public final void onClick(View view) {
        ConsumerGuide.vipPopup.dismiss();
        ConsumerGuide.vipPopup = null;
        // buyType 0 passes 5003 and 1 passes 5004; any other value only closes the popup.
        if (buyType == 0) {
            ConsumerGuide.showItemGuide(5003);
        }
        if (buyType == 1) {
            ConsumerGuide.showItemGuide(5004);
        }
    }
}
