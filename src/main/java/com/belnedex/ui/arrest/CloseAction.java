/*
 * Listens for the reward page panel's event and, when it fires, queues the map controller's menu.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.action.MapController;
import com.belnedex.ui.base.EventListener;

final class CloseAction implements EventListener {
	final RewardThatScreen owner;

	CloseAction(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent() {
		MapController.getInstance().queueMenu();
	}

}
