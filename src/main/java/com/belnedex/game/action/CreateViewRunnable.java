package com.belnedex.game.action;

import com.belnedex.ui.trader.TraderShopWindow;

/**
 * Builds the trader shop window and stores it on the owner.
 */
final class CreateViewRunnable implements Runnable {
	final MapController owner;

	CreateViewRunnable(MapController param1) {
		this.owner = param1;
	}

	@Override
	public final void run() {
		owner.tradeView = new TraderShopWindow(owner);
	}
}
