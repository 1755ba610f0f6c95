/*
 * Re-enables the submit button on the main thread after a failed send.
 */
package com.belnedex.ui.gmsupport;

final class EnableClickRunnable implements Runnable {
	final SendQuestCallback parent;
	EnableClickRunnable(SendQuestCallback sendQuestCallback) {
		this.parent = sendQuestCallback;
	}

	@Override
	public final void run() {
		parent.outer.submitButton.setClickable(true);
	}
	
}
