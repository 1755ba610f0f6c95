/*
 * Cancel handler for the take-down confirmation popup built by TakeDownClickListener; it dismisses
 * the popup and sends no request.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.game.view.NoticePopup;

final class DialogCancelListener implements View.OnClickListener {
	final TakeDownClickListener parent;
	private final NoticePopup dialog;

	DialogCancelListener(TakeDownClickListener listener, NoticePopup pop) {
		parent = listener;
		dialog = pop;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissIfShowing();
	}
}
