/*
 * Runnable that MessageBox.dismiss() posts to close the popup on the main thread.
 */
package com.game.view;

final class DismissMessageTask implements Runnable {

	final MessageBox owner;

	DismissMessageTask(final MessageBox owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.popup.dismiss();
	}
}
