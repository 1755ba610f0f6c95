/*
 * Main-thread step that tells the sell-failed adapter of the tab reached through its
 * SellFailedListCallback to redraw.
 */
package com.belnedex.ui.auction;

final class AuctionPageNotifyRunnable implements Runnable {

	@Override
	public void run() {
		callback.tab.sellFailedAdapter.notifyDataSetChanged();
	}

	final SellFailedListCallback callback;

	AuctionPageNotifyRunnable(SellFailedListCallback callback) {
		this.callback = callback;
	}

}
