/*
 * Reloads whichever tab is current when MapProvider reports a change; closeMenu unregisters it and
 * open registers it again.
 */
package com.belnedex.ui.mission;

import com.belnedex.game.model.provider.Listener;

final class TabRefreshListener implements Listener {
	final MissionListDialog owner;

	TabRefreshListener(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onChanged() {
		if (owner.tabMode == 0) {
			owner.showHadTab();
		} else if (owner.tabMode == 1) {
			owner.showNotHadTab();
		}

	}
}
