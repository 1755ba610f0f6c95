/*
 * Carries strengthen reply values onto the UI thread. There it shows the refine info and makes the
 * start button clickable again.
 */
package com.belnedex.ui.refine;

import com.belnedex.game.config.EquipInfo;

final class ShowResultRunnable implements Runnable {
	ShowResultRunnable(StrengthenCallback callback, EquipInfo equipinfo, int i, int j, int k) {
		this.callback = callback;
		equip = equipinfo;
		// Constructor arguments i, j and k become sortRank, playerId and platform in that order,
		// the same order showRefineInfo receives them in.
		sortRank = i;
		playerId = j;
		platform = k;
	}

	@Override
	public final void run() {
		RefinePage.showRefineInfo(callback.page, equip, sortRank, playerId, platform);
		callback.page.startButton.setClickable(true);
	}

	final StrengthenCallback callback;

	private final EquipInfo equip;

	private final int playerId;
	private final int platform;
	private final int sortRank;
}
