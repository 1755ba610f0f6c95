/*
 * Fills the shared ConsumerGuide popup with the skip tip on the UI thread. It hides content rows
 * two to six, writes a message carrying the skip count, and wires the two buttons: failFightButton
 * to SkipConfirmListener, which ends the battle, and skipFightButton to VipUpgradeListener, which
 * opens the recharge page. Both listeners make the hidden rows visible again.
 */
package com.belnedex.game.battle;

import android.text.Html;
import android.view.View;

import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.uc.R;

final class SkipTipRunnable implements Runnable {
    final SkipButtonListener clickListener;
    private final BattleReport state;

    SkipTipRunnable(SkipButtonListener skipButtonListener, BattleReport battlereport) {
        clickListener = skipButtonListener;
        state = battlereport;
    }

    public final void run() {
        int skipCount = state.skipCount;
        int curVip = TaskProvider.getInstance().task.vipLevel;
        int nextVip = curVip + 1;
        // Clears any earlier popup reference before showGuide runs.
        if (ConsumerGuide.vipPopup != null) {
            ConsumerGuide.vipPopup = null;
        }
        ConsumerGuide.showGuide();
        ConsumerGuide.contentOneText.setText(null);
        ConsumerGuide.contentTwoText.setVisibility(View.GONE);
        ConsumerGuide.contentThreeText.setVisibility(View.GONE);
        ConsumerGuide.contentFourText.setVisibility(View.GONE);
        ConsumerGuide.contentFiveText.setVisibility(View.GONE);
        ConsumerGuide.contentSixText.setVisibility(View.GONE);
        // From VIP 10 up, the upgrade button is hidden and the message takes only the skip count.
        // Below that it also takes the next level and 10, so a VIP 3 player passes 4 and 10.
        if (curVip >= 10) {
            ConsumerGuide.contentOneText.setText(Html.fromHtml(String.format(clickListener.panel.context.getString(R.string.battle_skip_msg), Integer.valueOf(skipCount))));
            ConsumerGuide.skipFightButton.setVisibility(View.GONE);
        } else {
            ConsumerGuide.contentOneText.setText(Html.fromHtml(String.format(clickListener.panel.context.getString(R.string.battle_skip_tovip_msg), Integer.valueOf(skipCount), Integer.valueOf(nextVip), Integer.valueOf(10))));
        }
        ConsumerGuide.failFightButton.setVisibility(View.VISIBLE);
        ConsumerGuide.failFightButton.setText(clickListener.panel.context.getString(R.string.ts_skip_battle));
        ConsumerGuide.failFightButton.setOnClickListener(new SkipConfirmListener(this));
        // The label ends with VIP and the next level, for example VIP4 for a VIP 3 player; it is
        // set even when the button is hidden.
        ConsumerGuide.skipFightButton.setText(clickListener.panel.context.getString(R.string.ts_become) + "VIP" + nextVip);
        ConsumerGuide.skipFightButton.setBackgroundResource(R.drawable.battle_vip_selector);
        ConsumerGuide.skipFightButton.setOnClickListener(new VipUpgradeListener(this));
    }

}
