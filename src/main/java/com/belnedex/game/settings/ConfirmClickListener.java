/*
 * Click handler for a notice popup's confirm button. It sends a profile query through the queue's
 * host using two values cached in GameState, then closes the popup.
 */
package com.belnedex.game.settings;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.NoticePopup;

final class ConfirmClickListener implements View.OnClickListener {

	final ActionQueue queue;

	ConfirmClickListener(ActionQueue queue, NoticePopup noticePopup) {
	this.queue = queue;
	this.popup = noticePopup;
}
	

	@Override
	public final void onClick(View view) {
		// The query goes out before the dismiss, so the popup is closed even though the request is
		// asynchronous to this click.
		queue.host.request.sendProfileQuery(
						GameState.cachedIdA, GameState.cachedNameB);
		// dismissIfShowing lets repeated clicks reach here without failing on an already closed
		// popup.
		popup.dismissIfShowing();
	}

	private final NoticePopup popup;

}
