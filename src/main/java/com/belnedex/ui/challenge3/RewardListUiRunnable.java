/*
 * On the UI thread, reloads as many reward rows as the server returned states for and tells the
 * list to redraw.
 */
package com.belnedex.ui.challenge3;

final class RewardListUiRunnable implements Runnable {

	final RewardListResponseListener owner;
	private final int size;

	RewardListUiRunnable(RewardListResponseListener owner, int size) {
		this.owner = owner;
		this.size = size;
	}

	public void run() {
		this.owner.owner.loadRewards(size);
		this.owner.owner.notifyDataSetChanged();
	}
}
