/*
 * Stores the section RoomInfo on the detail panel and restarts the panel's one-second timer. It
 * then posts SectionUpdater to apply the room on the main thread.
 */
package com.belnedex.ui.copy;

import com.belnedex.game.stage.RoomInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class SectionCallback extends NetErrorHandler {
	final MainCopyPanel2 host;

	SectionCallback(MainCopyPanel2 parent) {
		this.host = parent;
	}

	@Override
	public final void onSuccess(Response resp) {
		RoomInfo state = (RoomInfo) resp.getData();
		MainCopyPanel panel = host.detailPanel;
		panel.copyState = state;
		panel.lastRefreshTime = state.roomId;
		// Removing the task before posting keeps a single pending tick when responses repeat.
		panel.handler.removeCallbacks(panel.timerTask);
		panel.handler.postDelayed(panel.timerTask, 1000L);
		ContextUtil.postOnMainThread(new SectionUpdater(this, state));
	}
}
