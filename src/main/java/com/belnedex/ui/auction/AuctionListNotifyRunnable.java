/*
 * Main-thread step that tells the tab's selling adapter its data changed after AuctionListCallback
 * staged new items.
 */
package com.belnedex.ui.auction;

final class AuctionListNotifyRunnable implements Runnable {

	@Override
	public void run() {
		callback.tab.sellingAdapter.notifyDataSetChanged();
	}

	final AuctionListCallback callback;

	AuctionListNotifyRunnable(AuctionListCallback callback) {
		this.callback = callback;
	}

}
