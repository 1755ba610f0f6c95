/*
 * Handles the gift status reply requested by GiftAdapter.requestGifts. Status 1 records the
 * current gift, its row and its time left. Status 0 clears them. Both restart a single pending
 * CountdownTask, which refreshes the list each second. Afterwards the list in GiftView is made
 * visible on the main thread.
 */
package com.belnedex.ui.gift;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameActivity;
import com.belnedex.net.Response;
import com.belnedex.net.req.gift.GiftStatus;
import com.belnedex.utils.ContextUtil;

final class GiftInfoCallback implements ResponseCallback {

	final GiftAdapter owner;

	GiftInfoCallback(GiftAdapter giftAdapter0) {
		owner = giftAdapter0;
	}

	public final void onSuccess(Response response) {
		boolean flag = false;
		int i = response.getStatus();
		// The loading flag follows remainTimes whatever the status is.
		if (((GiftStatus) response.getData()).remainTimes == 0L) {
			GameActivity.loading = true;
		} else {
			GameActivity.loading = false;
		}
		if (i == 1) {
			owner.currentGiftId = ((GiftStatus) response.getData()).giftId;
			int k = 0;
			// This is a linear search of giftCodes. For example, gift id 14 gives row 3, while an
			// id that is not listed, such as 99, falls back to row 0.
			do {
				if (k >= owner.giftCodes.length)
					break;
				if (owner.currentGiftId == owner.giftCodes[k]) {
					flag = true;
					break;
				}
				k++;
			} while (true);
			int l;
			if (flag)
				l = k;
			else
				l = 0;
			owner.currentIndex = l;
			owner.remainingSeconds = ((GiftStatus) response.getData()).remainTimes;
			GameActivity.lastClickTime = owner.remainingSeconds;
			if (owner.remainingSeconds == 0L) {
				owner.status = 1;
			}
			// Removing before posting keeps only one tick pending, so repeated replies do not
			// speed up the countdown.
			owner.handler.removeCallbacks(owner.ticker);
			// With zero seconds left, the first tick drops the count to -1 and switches to the
			// finished text.
			owner.handler.postDelayed(owner.ticker, 1000L);
		}
		if (i == 0) {
			owner.remainingSeconds = 0L;
			owner.currentGiftId = -1;
			// This value is far above the five row indices, so every row takes the already-got
			// branch, and no row matches the gift id -1.
			owner.currentIndex = 0x3b9ac9ff;
			owner.handler.removeCallbacks(owner.ticker);
			owner.handler.postDelayed(owner.ticker, 1000L);
		}
		// The visibility change is posted to the main thread because this callback may run
		// elsewhere.
		ContextUtil.postOnMainThread(new ShowViewTask(this));
	}
	
	@Override
	public void onFailure(Response response, Exception exception) {
		
	}

}
