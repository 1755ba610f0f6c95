/*
 * UI-thread step queued by RefreshCallback: it clears and hides the reward view, then sets the
 * button from the owner's state field.
 */
package com.belnedex.ui.cycletask;

final class RefreshRunnable implements Runnable {

	final RefreshCallback owner ;
	
	RefreshRunnable(RefreshCallback refreshCallback) {
		this.owner = refreshCallback;
	}

	@Override
	public final void run() {
		this.owner.owner.clearRewards();
		this.owner.owner.setButtonState(this.owner.owner.state);
	}
}
