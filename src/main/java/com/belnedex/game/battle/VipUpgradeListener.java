/*
 * Upgrade button of the VIP skip tip: it dismisses the guide popup, shows rows two to six again
 * and opens the recharge page, without ending the battle.
 */
package com.belnedex.game.battle;

import android.view.View;

import com.belnedex.ui.recharge.RechargePage;
import com.belnedex.utils.ConsumerGuide;

final class VipUpgradeListener implements View.OnClickListener
{

    final SkipTipRunnable task;

    VipUpgradeListener(SkipTipRunnable skiptiprunnable)
    {
        task = skiptiprunnable;
    }

    public final void onClick(View view)
    {
        ConsumerGuide.vipPopup.dismiss();
        ConsumerGuide.contentTwoText.setVisibility(View.VISIBLE);
        ConsumerGuide.contentThreeText.setVisibility(View.VISIBLE);
        ConsumerGuide.contentFourText.setVisibility(View.VISIBLE);
        ConsumerGuide.contentFiveText.setVisibility(View.VISIBLE);
        ConsumerGuide.contentSixText.setVisibility(View.VISIBLE);
        RechargePage.getInstance().open();
    }
}
