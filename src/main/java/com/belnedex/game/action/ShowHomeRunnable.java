package com.belnedex.game.action;

import com.belnedex.ui.activity.boss.BossPanel;

final class ShowHomeRunnable implements Runnable {
	final RetryCallback owner;

	ShowHomeRunnable(RetryCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Calls open() on the boss panel's rank panel after the battle result.
		BossPanel.getInstance().getRankPanel().open();
	}
}
