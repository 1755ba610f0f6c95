/*
 * Opens the QTE dialog over the main view when at least two entries follow the current turn and
 * the fight has not been aborted. The new dialog is stored in owner.timer so QteHideTask can
 * dismiss it.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.battle.QteDialog;
import com.belnedex.utils.LogUtil;

final class QteShowTask implements Runnable {
    final BattleController owner;

    QteShowTask(BattleController owner) {
		super();
		this.owner = owner;
	}

    @Override
    public final void run() {
		// For example, with five entries a turnIndex of 2 passes (4 < 5) and 3 does not (5 < 5).
		if (owner.turnIndex + 2 < owner.battleData.teamList.size()
				&& !owner.aborted) {
			LogUtil.error("StoneLog", "QTEWINDW");
			owner.timer = new QteDialog(owner.context);
			owner.timer.setCallback(new QteCallback(this));
			owner.timer.show(GameActivity.instance.mainView);
		}
	}
}
