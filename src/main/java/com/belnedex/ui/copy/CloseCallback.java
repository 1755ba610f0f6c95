/*
 * Event callback that hides the owner's detail panel and clears TouchGuard's active view by
 * passing null.
 */
package com.belnedex.ui.copy;

import com.belnedex.ui.base.EventListener;
import com.game.view.TouchGuard;

class CloseCallback implements EventListener {

	final MainCopyPanel2 owner;

	CloseCallback(MainCopyPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent() {
		owner.detailPanel.hide();
		TouchGuard.setActiveView(null);
	}
}
