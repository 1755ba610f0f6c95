/*
 * Panel listener added in onStarted; its onEvent has an empty body and uses no state.
 */
package com.belnedex.ui.mission;

import com.belnedex.ui.base.EventListener;

final class EmptyCloseCallback implements EventListener {
	final MissionListDialog owner;

	EmptyCloseCallback(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onEvent() {

	}
}
