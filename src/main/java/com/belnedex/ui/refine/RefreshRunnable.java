/*
 * Main-thread step after ItemsCallback stores a new item list. It refills the bag board for the
 * current sell page, and when a bag item (index 14) is selected it rechecks its food text through
 * checkFood.
 */
package com.belnedex.ui.refine;

import com.belnedex.game.model.provider.ItemProvider;

final class RefreshRunnable implements Runnable {
	RefreshRunnable(ItemsCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.page.bagBoard.setItems(ItemProvider.getInstance().filterAvailableByPage(callback.page.sellPage), callback.page.sellPage);
		if (callback.page.selectedSlotIndex == 14 && callback.page.foodText != null) {
			RefinePage.checkFood(callback.page, callback.page.foodText);
		}
	}

	final ItemsCallback callback;
}
