package com.belnedex.game.action;

import com.belnedex.game.model.provider.Listener;

/**
 * Any data change triggers a fresh map info request.
 */
final class RefreshListener implements Listener {
	final MapController owner;

	RefreshListener(MapController param1) {
		this.owner = param1;
	}

	@Override
	public final void onChanged() {
		this.owner.requestMapInfo();
	}
}
