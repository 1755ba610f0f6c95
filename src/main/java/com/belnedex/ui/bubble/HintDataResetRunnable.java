/*
 * Runs on the main thread after each showBubble call and asks the item, player, task and status
 * providers, in that order, to request fresh data.
 */
package com.belnedex.ui.bubble;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PlayerProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;

final class HintDataResetRunnable implements Runnable {
	final BubbleHintPopup outer;

	HintDataResetRunnable(BubbleHintPopup hintPopup) {
		this.outer = hintPopup;
	}

	@Override
	public final void run() {
		ItemProvider.getInstance().requestItems();
		PlayerProvider.getInstance().requestPlayer();
		TaskProvider.getInstance().requestTaskRefresh();
		StatusProvider.getInstance().requestStatus();
	}
}
