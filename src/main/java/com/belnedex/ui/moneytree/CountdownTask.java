/*
 * Decrements owner.countdown once a second until it drops below 0, then posts the owner's
 * timeoutTask.
 */
package com.belnedex.ui.moneytree;

import com.belnedex.utils.ContextUtil;

final class CountdownTask implements Runnable {
	final MoneyTreeDialog2 owner;

	CountdownTask(MoneyTreeDialog2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.countdown < 0) {
			ContextUtil.postOnMainThread(owner.timeoutTask);
		} else {
			owner.countdown--;
			ContextUtil.scheduleDelayed(this, 1000L);
		}
	}
}
