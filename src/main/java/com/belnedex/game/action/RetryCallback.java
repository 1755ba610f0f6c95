package com.belnedex.game.action;

import com.belnedex.utils.ContextUtil;

final class RetryCallback implements BattleIndexCallback {
	final ChannelTask owner;

	RetryCallback(ChannelTask owner) {
		this.owner = owner;
	}

	@Override
	public final void onSelected(int index) {
		// Any index other than 1 starts a 60000 ms (60 s) revive and puts the hero back on the
		// reset tile, as MapController.resetHeroPath does after a lost faction-war fight.
		if (index != 1) {
			this.owner.owner.owner.hero.startReborn(60000L);
			this.owner.owner.owner.updateViewport();
		}

		// The pending daily boss task is posted once, then nulled so it is not posted again.
		if (this.owner.owner.owner.exitTask != null) {
			ContextUtil.postOnMainThread(this.owner.owner.owner.exitTask);
			this.owner.owner.owner.exitTask = null;
		}

		ContextUtil.postOnMainThread(new ShowHomeRunnable(this));
	}
}
