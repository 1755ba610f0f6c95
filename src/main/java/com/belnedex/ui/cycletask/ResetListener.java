/*
 * Event listener added to the cycle task panel by its constructor. On its event it only queues the
 * map menu and leaves the view untouched.
 */
package com.belnedex.ui.cycletask;

import com.belnedex.game.action.MapController;
import com.belnedex.ui.base.EventListener;

final class ResetListener implements EventListener {

	final CycleTaskView owner;
	
	ResetListener(CycleTaskView owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onEvent() {
		MapController.getInstance().queueMenu();
	}

}
