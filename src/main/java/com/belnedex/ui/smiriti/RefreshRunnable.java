/*
 * Rebuilds the screen on the main thread. It refreshes, requests player data and reloads the
 * slots, then redraws each filled worn slot with both updateSlot flags false.
 */
package com.belnedex.ui.smiriti;

import com.belnedex.game.model.provider.PlayerProvider;

final class RefreshRunnable implements Runnable {
	final RefreshCallback owner;

	RefreshRunnable(RefreshCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.screen.refresh();
		PlayerProvider.getInstance().requestPlayer();
		owner.screen.reloadSlots();
		for (int i = 0; i < owner.screen.slotViews.length; i++) {
			if (owner.screen.slotItems[i] != null) {
				owner.screen.updateSlot(owner.screen.slotViews[i],
						owner.screen.slotItems[i], false, false);
			}
		}
	}

}
