/*
 * Runs when the commerce view is dismissed. It clears the running and rewardShown flags, cancels
 * pending refreshTask posts and queues the map menu.
 */
package com.belnedex.ui.commerce;

import com.belnedex.game.action.MapController;
import com.belnedex.ui.base.EventListener;

final class DismissListener implements EventListener {

	final CommerceView dialog;
	
	DismissListener(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onEvent() {
		this.dialog.running = false;
        this.dialog.rewardShown = false;
        // Removing the pending refreshTask posts keeps that task from running after the view is
        // closed.
        this.dialog.handler.removeCallbacks(this.dialog.refreshTask);
        MapController.getInstance().queueMenu();
	}
}
