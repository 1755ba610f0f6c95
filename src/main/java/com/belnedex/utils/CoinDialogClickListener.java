/*
 * Button handler for the coin-shortage popup from ShowCoinDialogTask: it dismisses
 * ConsumerGuide.vipPopup, clears the static reference, then opens the shared MoneyTreeDialog
 * instance.
 */
package com.belnedex.utils;

import android.view.View;

import com.belnedex.ui.moneytree.MoneyTreeDialog;

// Referenced classes of package com.belnedex.utils:
//            ConsumerGuide

final class CoinDialogClickListener
        implements android.view.View.OnClickListener {

    final ShowCoinDialogTask task;

    CoinDialogClickListener(ShowCoinDialogTask task) {
        this.task = task;
    }

    public final void onClick(View view) {
        ConsumerGuide.vipPopup.dismiss();
        ConsumerGuide.vipPopup = null;
        MoneyTreeDialog.instance.open();
    }
}
