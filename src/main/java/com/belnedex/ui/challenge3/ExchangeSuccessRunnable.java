/*
 * Shows a successful exchange on the main thread. It passes the integer response data and the gift
 * text to com.a.a.g.a, reloads the reward list and relabels prizeButton as got.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.net.Response;
import com.belnedex.uc.R;

final class ExchangeSuccessRunnable implements Runnable {

	final ExchangeResponseListener listener;
	private final Response response;

	ExchangeSuccessRunnable(ExchangeResponseListener exchangeResponseListener,
			Response response) {
		this.listener = exchangeResponseListener;
		this.response = response;
	}

	public void run() {
		// The response data must be an Integer here; any other type throws ClassCastException.
		com.a.a.g.a(
				((Integer) this.response.getData()).intValue(),
				this.listener.owner.owner.context
						.getString(R.string.ts_getranking_gift));

		this.listener.owner.owner.rewardAdapter.requestRewards();
		this.listener.owner.owner.prizeButton
				.setText(this.listener.owner.owner.context
						.getString(R.string.arena_got_rewards));
	}
}
