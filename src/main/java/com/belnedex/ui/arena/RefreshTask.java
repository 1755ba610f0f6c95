/*
 * Returns the handler's ArenaPanel to the challenge tab through showChallengePage.
 */
package com.belnedex.ui.arena;

final class RefreshTask implements Runnable {
	final ListResponseHandler owner;

	RefreshTask(ListResponseHandler handler) {
		this.owner = handler;
	}

	@Override
	public final void run() {
		this.owner.owner.showChallengePage();
	}
}
