/*
 * Main-thread step that tells the item page's adapter to redraw after ItemListCallback replaced
 * its items.
 */
package com.belnedex.ui.auction;

final class ItemListNotifyRunnable implements Runnable {

	@Override
	public void run() {
		callback.page.adapter.notifyDataSetChanged();
	}

	final ItemListCallback callback;

	ItemListNotifyRunnable(ItemListCallback callback) {
		this.callback = callback;
	}

}
