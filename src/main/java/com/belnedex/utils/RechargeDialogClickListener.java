/*
 * Button handler for the gold-shortage popup from ShowRechargeDialogTask: it dismisses and clears
 * ConsumerGuide.vipPopup, then opens the recharge page.
 */
package com.belnedex.utils;

import android.view.View;

import com.belnedex.ui.recharge.RechargePage;

// Referenced classes of package com.belnedex.utils:
//            ConsumerGuide

final class RechargeDialogClickListener
        implements android.view.View.OnClickListener {

    final ShowRechargeDialogTask task;

    RechargeDialogClickListener(ShowRechargeDialogTask task) {
        this.task = task;
    }

    public final void onClick(View view) {
        ConsumerGuide.vipPopup.dismiss();
        ConsumerGuide.vipPopup = null;
        RechargePage.getInstance().open();
        // ShowRechargeDialogTask hides the first three content lines; they are made visible again
        // here because the other Show tasks fill these shared static fields without setting their
        // visibility.
        ConsumerGuide.contentOneText.setVisibility(View.VISIBLE);
        ConsumerGuide.contentTwoText.setVisibility(View.VISIBLE);
        ConsumerGuide.contentThreeText.setVisibility(View.VISIBLE);
    }
}
