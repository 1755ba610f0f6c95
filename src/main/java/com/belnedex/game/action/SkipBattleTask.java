/*
 * Timed task that skips the rest of a battle. While teams remain and the controller is not locked,
 * it either toasts that gold is short and stops, or sends a skip request. It then unlocks the
 * controller, marks the battle aborted and restarts one of four end effects with a BattleEndTask
 * as its listener.
 */
package com.belnedex.game.action;

import android.widget.Toast;
import com.belnedex.game.base.GameState;
import com.belnedex.net.req.SessionRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class SkipBattleTask extends TimedTask {
    final BattleController owner;

    SkipBattleTask(BattleController owner) {
        this.owner = owner;
    }

    @Override
    final public void execute() {
        if (this.owner.turnIndex < this.owner.battleData.teamList.size() && !this.owner.locked) {
            // A skipResult of 0 returns before anything is unlocked, aborted or played.
            if (this.owner.battleData.skipResult == 0) {
                MessageUtils.showToast(this.owner.context.getString(R.string.battle_skip_gold_not_enough), Toast.LENGTH_SHORT, 0);
                return;
            }
            new SessionRequest(new SkipRequestCallback(this)).sendSkip(GameState.cachedIdA, GameState.cachedNameB);
        }

        this.owner.locked = false;
        this.owner.aborted = true;

        BattleEndTask endTask = new BattleEndTask(this);

        // A win with result 2 uses the left effect and other wins use the front effect. A loss
        // with result 1 or 2 uses the right effect, and any other loss uses the back effect.
        if (this.owner.battleData.isWin()) {
            if (this.owner.battleData.result == 2) {
                this.owner.leftEffect.restart();
                this.owner.leftEffect.listener = endTask;
            } else {
                this.owner.frontEffect.restart();
                this.owner.frontEffect.listener = endTask;
            }
        } else if ((this.owner.battleData.result == 1) || (this.owner.battleData.result == 2)) {
            this.owner.rightEffect.listener = endTask;
            this.owner.rightEffect.restart();
        } else {
            this.owner.backEffect.listener = endTask;
            this.owner.backEffect.restart();
        }
    }
}
