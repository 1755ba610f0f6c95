/*
 * Counts the owning GiftAdapter's remaining seconds down by one on each run, rewrites its
 * countdown text and refreshes the list, then reposts itself one second later on the adapter's
 * handler until the count reaches zero.
 */
package com.belnedex.ui.gift;

import com.belnedex.ui.popup.TimeFormatUtils;

final class CountdownTask implements Runnable {

	final GiftAdapter owner;

	CountdownTask(GiftAdapter giftAdapter0) {
		this.owner = giftAdapter0;
	}

	@Override
	public final void run() {
		this.owner.remainingSeconds -= 1L;
		if (this.owner.remainingSeconds <= 0L) {
			// GiftAdapter.getView checks for this exact sentinel to switch the active row to its
			// claimable state.
			this.owner.countdownText = "imfinished";
			this.owner.notifyDataSetChanged();
			return;
		} else {
			this.owner.countdownText = TimeFormatUtils.formatHoursMinutesSeconds(1000L * this.owner.remainingSeconds);
			this.owner.notifyDataSetChanged();
			this.owner.handler.postDelayed(this, 1000L);
		}
	}
}
