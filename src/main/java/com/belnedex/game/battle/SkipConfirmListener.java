/*
 * Confirm button of the VIP skip tip: it ends the battle, dismisses the guide popup and shows rows
 * two to six again.
 */
package com.belnedex.game.battle;

import android.view.View;

import com.belnedex.game.action.BattleController;
import com.belnedex.utils.ConsumerGuide;

final class SkipConfirmListener implements View.OnClickListener
{
    final SkipTipRunnable task;

    SkipConfirmListener(SkipTipRunnable skiptiprunnable) {
        task = skiptiprunnable;
    }

    public final void onClick(View view) {
         BattleController.instance.endBattle();
         ConsumerGuide.vipPopup.dismiss();
         // SkipTipRunnable hid these shared rows, and making them visible returns the guide to its
         // full layout.
         ConsumerGuide.contentTwoText.setVisibility(View.VISIBLE);
         ConsumerGuide.contentThreeText.setVisibility(View.VISIBLE);
         ConsumerGuide.contentFourText.setVisibility(View.VISIBLE);
         ConsumerGuide.contentFiveText.setVisibility(View.VISIBLE);
         ConsumerGuide.contentSixText.setVisibility(View.VISIBLE);
    }
}
