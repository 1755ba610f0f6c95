/*
 * Main-thread task posted by openChatPanel; it clears the alert manager's message and restores its
 * alert, just as OpenDialogRunnable does.
 */
package com.belnedex.game.base;

final class OpenPanelRunnable implements Runnable {
	final MainMenuView owner;

	OpenPanelRunnable(MainMenuView mainMenuView) {
		this.owner = mainMenuView;
	}
	
	@Override
	public final void run() {
		GameActivity.instance.alertManager.setMessage("");
		GameActivity.instance.alertManager.restoreAlert();
	}
}
