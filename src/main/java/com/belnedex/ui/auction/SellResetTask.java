/*
 * Clears the form on the callback's sell page; SellRequestCallback posts this task after a
 * successful sale.
 */
package com.belnedex.ui.auction;

final class SellResetTask implements Runnable {
	final SellRequestCallback callback;

	SellResetTask(SellRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.sellPage.resetSellForm();
	}
}
