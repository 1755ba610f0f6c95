/*
 * Handles a successful give-up reply. For a quest whose level is neither 3 nor 4 it calls
 * com.a.a.f.a with the quest id text and quit. It then clears the selection and asks MapProvider
 * to reload the map.
 */
package com.belnedex.ui.mission;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class QuitCallback extends NetErrorHandler {
	final MissionListDialog owner;

	QuitCallback(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		if ((owner.selectedTask != null) && ((owner.selectedTask.level != 3) && (owner.selectedTask.level != 4))) {
			com.a.a.f.a(owner.selectedTask.id + "", "quit");
		}
		owner.selectedTask = null;
		owner.manager.requestMap();
	}
}
