/*
 * Updates the battle skip panel to match the controller's state and attaches a new click handler.
 * The panel shows one of three labels: plain skip when locked, free skip with a progress count
 * while skipFailLevel is above zero, and otherwise gold skip with its cost and the gold icon.
 */
package com.belnedex.game.action;

import android.view.View;
import com.belnedex.game.base.GameLogic;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.battle.BattleReport;
import com.belnedex.game.battle.BattleSkipPanel;
import com.belnedex.game.battle.FastForwardTask;
import com.belnedex.game.battle.SkipButtonListener;
import com.belnedex.uc.R;

final class SkipButtonRefreshTask implements Runnable {
	final BattleController owner;

	SkipButtonRefreshTask(BattleController owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		final BattleSkipPanel panel = MainMenuView.getInstance().battleSkipPanel;
		final BattleReport report = this.owner.battleData;
		// locked is read once, so the label and the new listener use the same value.
		final boolean locked = this.owner.locked;
        if (locked) {
			panel.skipText.setText(R.string.battle_skip);
			panel.skipText2.setText("");
			// Visibility is set only when it differs, so a repeated refresh leaves the view alone.
			if (panel.skipGold.getVisibility() != View.GONE) {
				panel.skipGold.setVisibility(View.GONE);
			}
		} else if (report.skipFailLevel > 0) {
			panel.skipText.setText(R.string.battle_freeskip);
			// For example, skipFailLevel 2 and skipFailTurn 3 display "(2/3)".
			panel.skipText2.setText("(" + report.skipFailLevel + "/" + report.skipFailTurn + ")");
			if (panel.skipGold.getVisibility() != View.GONE) {
				panel.skipGold.setVisibility(View.GONE);
			}
        } else {
			panel.skipText.setText(R.string.battle_goldskip);
			panel.skipText2.setText("" + report.skipCount);
			if (panel.skipGold.getVisibility() != View.VISIBLE) {
				panel.skipGold.setVisibility(View.VISIBLE);
			}
		}

		panel.skipButton.setClickable(true);
		if (panel.fastForward) {
			// With fast forward on, a FastForwardTask for this panel is queued through GameLogic
			// after each refresh.
			GameLogic.getInstance().addCommand(new FastForwardTask(panel));
		}

		// The new listener replaces the old one and carries the locked value and report read at
		// the start of this run.
		panel.skipButton.setOnClickListener(new SkipButtonListener(panel, locked, report));
	}
}
