/*
 * Listener that asks the owner to request map info again whenever the watched data changes.
 */
package com.belnedex.game.action;

import com.belnedex.game.model.provider.Listener;

final class RefreshListener implements Listener {
	final MapController owner;

	RefreshListener(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void onChanged() {
		this.owner.requestMapInfo();
	}
}
