/*
 * Click listener that closes the stored NoticePopup through dismissIfShowing whenever its view is
 * clicked.
 */
package com.belnedex.game.settings;

import android.view.View;

import com.game.view.NoticePopup;

final class PopupDismissListener2 implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		// Safe to repeat: once the popup is closed, further clicks have no visible effect.
		popup.dismissIfShowing();
	}

	private final NoticePopup popup;

	final ActionQueue queue;

	PopupDismissListener2(ActionQueue queue, NoticePopup noticePopup) {
	this.queue = queue;
	this.popup = noticePopup;
}

}
