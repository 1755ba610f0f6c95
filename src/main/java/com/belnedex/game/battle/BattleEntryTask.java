/*
 * Runnable that holds a BattleReport and, when run, shows the loading popup, sets the game logic
 * mode to 2, asks BattleController for the final result, plays the battle sound unless effects are
 * disabled, and hides the map popup.
 */
package com.belnedex.game.battle;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.ui.popup.LoadingPopup;

final class BattleEntryTask implements Runnable {
	final BattleReport report;

	BattleEntryTask(BattleReport battleReport) {
		this.report = battleReport;
	}

	@Override
	public final void run() {
		LoadingPopup.getInstance().show();
		GameActivity.instance.game.getLogic().setMode(2);
		BattleController.instance.showFinalResult();
		if (!DeviceInfo.disableEffects) {
			BattleController.instance.sound.play("battle-test-20130220-fast-mono-16hz.ogg");
		}
		MapController.getInstance().setPopupVisible(false);
	}
}
