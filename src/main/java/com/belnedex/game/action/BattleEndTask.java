/*
 * Listener attached to a battle end effect by SkipBattleTask. onTrigger closes any VIP popup on
 * the UI thread. onFinish clears the controller's queued actions, asks for fresh player data, then
 * picks the result screen. Report types 2 and 4 go to ShowRewardDialog. Wins and type 1 go to the
 * challenge, arena or reward-list dialog, depending on the reward stats. Anything else goes to
 * FailFightDialog.
 */
package com.belnedex.game.action;

import android.graphics.Bitmap;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameLogic;
import com.belnedex.base.anim.BattleListener;
import com.belnedex.game.battle.BattleStats;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;

final class BattleEndTask extends BattleListener {
    final SkipBattleTask owner;

    BattleEndTask(SkipBattleTask owner) {
        this.owner = owner;
    }

    @Override
    final public void onTrigger() {
        GameLogic.getInstance().runOnUiThread(new DismissDialogTask(this));
    }

    @Override
    final public void onFinish() {
        BattleController controller = this.owner.owner;

        // Pending queued actions are discarded before any result screen is chosen.
        controller.actionQueue.queue.clear();

        PlayerProvider.getInstance().requestPlayer();

        // Report types 2 and 4 are tested before the win flag, so they reach ShowRewardDialog
        // whether the battle was won or lost.
        if ((controller.battleData.reportType == 2) || (controller.battleData.reportType == 4))
            ContextUtil.postOnMainThread(new ShowRewardDialog(controller));
        else if ((controller.battleData.isWin()) || (controller.battleData.reportType == 1)) {
            BattleStats stats = controller.battleData.reward;
            // energy (the result kind) 1 is checked before turn. Null stats show no dialog and advance straight
            // away.
            if ((stats != null) && (stats.energy == 1)) {
                GameActivity.instance.runOnUiThread(new ChallengeWinDialogTask(controller, stats));
            } else if ((stats != null) && (stats.turn > 0))
                GameActivity.instance.runOnUiThread(new ArenaWinDialog(controller, stats));
            else if (stats != null) {
                // The icons and names arrays line up with rewardItemIds, one entry per unit id.
                int[] unitIds = stats.rewardItemIds;
                // Each id is looked up twice through DataManager.getResInfo, once for the icon
                // file and once for the name. An empty rewardItemIds gives empty arrays and an
                // empty list in FightResultDialog.
                Bitmap[] icons = new Bitmap[unitIds.length];
                String[] names = new String[unitIds.length];

                for (int i = 0; i < stats.rewardItemIds.length; i++) {
                    icons[i] = BitmapUtils.loadBitmap(DataManager.getResInfo(unitIds[i]).getIconFileName());
                    names[i] = DataManager.getResInfo(unitIds[i]).name;
                }

                GameActivity.instance.runOnUiThread(new FightResultDialog(controller, names, stats, icons));
            } else {
                controller.advanceOrExit();
            }
        } else
            GameActivity.instance.runOnUiThread(new FailFightDialog(controller));
    }
}
