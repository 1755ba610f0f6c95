/*
 * Main-thread task that clears the alert manager's message and then restores its alert;
 * OpenPanelRunnable runs identical steps.
 */
package com.belnedex.game.base;

final class OpenDialogRunnable implements Runnable {

	final MainMenuView owner;
	
	OpenDialogRunnable(MainMenuView  mainMenuView) {
		owner = mainMenuView;
	}
	
	@Override
	public final void run() {
		GameActivity.instance.alertManager.setMessage("");
		GameActivity.instance.alertManager.restoreAlert();
	}
}
