/*
 * Runs on the main thread after a failed item-use request. It refreshes the task box with the
 * saved record data when there is any, then closes the helper's quick-use popup.
 */
package com.belnedex.utils;

import com.belnedex.game.junior.TaskBoxView;
import com.belnedex.net.req.RecordData;

final class ChatFailTask implements Runnable {
	final ChatRequestCallback parent;

	private final RecordData request;

	ChatFailTask(final ChatRequestCallback callback, RecordData recordData) {
		parent = callback;
		request = recordData;
	}

	@Override
	public final void run() {
		if (request != null) {
			TaskBoxView.getInstance().setMissionData(request);
			TaskBoxView.getInstance().refresh();
		}
		parent.parent.host.fastUsePopup.dismissIfShowing();
	}
}
