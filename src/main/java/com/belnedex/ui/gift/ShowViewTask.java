package com.belnedex.ui.gift;

final class ShowViewTask implements Runnable {

	final GiftInfoCallback owner;

	ShowViewTask(GiftInfoCallback giftinfocallback) {
		owner = giftinfocallback;
	}

	/**
	 * Reveals the gift dialog content once gift status has arrived, touching the view only when it
	 * is not already visible.
	 */
	public final void run() {
		if (GiftDialog.getInstance().contentView.getVisibility()
				!= 0)
			GiftDialog.getInstance().contentView.setVisibility(0);
	}
}
