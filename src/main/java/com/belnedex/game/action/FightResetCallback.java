/*
 * Runs when a guide finishes. It sets showResult to false before calling showFinalResult, so that
 * call sees the flag already cleared.
 */
package com.belnedex.game.action;

import com.belnedex.ui.guide.GuideCallback;

final class FightResetCallback implements GuideCallback {
	final BattleController owner;

	FightResetCallback(BattleController owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete() {
		this.owner.showResult = false;
		this.owner.showFinalResult();
	}
}
