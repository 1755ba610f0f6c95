/*
 * Runs on the main thread after a gift status reply. It makes GiftView's daily list visible if it
 * is not already.
 */
package com.belnedex.ui.gift;

import android.view.View;

final class ShowViewTask implements Runnable {

	final GiftInfoCallback owner;

	ShowViewTask(GiftInfoCallback giftinfocallback) {
		owner = giftinfocallback;
	}

	public final void run() {
		if (GiftView.getInstance().everydayList.getVisibility()
				!= View.VISIBLE)
			GiftView.getInstance().everydayList.setVisibility(View.VISIBLE);
	}
}
