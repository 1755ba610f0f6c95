/*
 * After a failed exchange request, reloads the reward list on the main thread through the fog
 * screen's rewardAdapter.
 */
package com.belnedex.ui.challenge3;

final class ExchangeFailRunnable implements Runnable {

	final ExchangeResponseListener listener;

	ExchangeFailRunnable(ExchangeResponseListener exchangeListener) {
		this.listener = exchangeListener;
	}

	public void run() {
		this.listener.owner.owner.rewardAdapter.requestRewards();
	}
}
