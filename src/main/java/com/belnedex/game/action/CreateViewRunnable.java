package com.belnedex.game.action;

import com.belnedex.ui.trader.TraderShopWindow;
import com.belnedex.game.junior.TaskBoxView;

/**
 * Builds the trader shop window and the NPC task box on the main thread and stores them on the owner.
 */
final class CreateViewRunnable implements Runnable {
	final MapController owner;

	CreateViewRunnable(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.tradeView = new TraderShopWindow(owner);
		owner.playerState = new TaskBoxView(owner);
	}
}
