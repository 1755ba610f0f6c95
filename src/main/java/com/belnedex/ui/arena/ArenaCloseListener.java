/*
 * Runs when the arena panel closes: it may queue and flush one action, stops the panel's periodic
 * refresh task, then clears the panel's backgrounds.
 */
package com.belnedex.ui.arena;

import com.belnedex.game.settings.ActionQueue;
import com.belnedex.ui.base.EventListener;

final class ArenaCloseListener implements EventListener
{

	final ArenaPanel owner;

	ArenaCloseListener(ArenaPanel arenapanel)
	{
		super();
		this.owner = arenapanel;
	}

	@Override
	public final void onEvent()
	{
		// The action is queued only when no slide to rewards is pending and the tick count is
		// exactly 1.
		if(!owner.pendingSlideToRewards && owner.tickCount == 1) {
			ActionQueue.addAction(16, 1);
			ActionQueue.flush();
		}

		owner.handler.removeCallbacks(owner.refreshTask);

		ArenaPanel.clearBackgrounds(owner);
	}
}
