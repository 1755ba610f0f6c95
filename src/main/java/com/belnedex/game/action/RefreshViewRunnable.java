/*
 * Runnable that dismisses the owner's popup window, the one ShowPromptRunnable shows.
 */
package com.belnedex.game.action;

final class RefreshViewRunnable implements Runnable {
	final MapController owner;

	RefreshViewRunnable(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.popupWindow.dismiss();
	}
}
