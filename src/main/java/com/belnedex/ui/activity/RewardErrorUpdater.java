/*
 * On the main thread, after a counter request fails, makes okButton clickable again with the
 * yellow-to-white gradient that GangFightUpdater uses for homeScore 2, then shows the response
 * message as a toast.
 */
package com.belnedex.ui.activity;

import android.widget.Toast;

import com.belnedex.net.Response;
import com.belnedex.utils.MessageUtils;

final class RewardErrorUpdater implements Runnable {
	RewardErrorUpdater(RewardCallback rewardCallback, Response r) {
		outer=rewardCallback;
		response=r;
	}
	final RewardCallback outer;
	private final Response response;
	@Override
	public final void run() {
       outer.activity. okButton.setClickable(true);
       outer.activity. okButton.setGradientColors(0xffffff00,0xffffffff);
		MessageUtils.showToast(String.valueOf(response.getMessage()), Toast.LENGTH_SHORT, 0);
	}

}
