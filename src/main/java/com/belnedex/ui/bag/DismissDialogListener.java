/*
 * Click handler that closes the given NoticePopup and does nothing else; the owning panel is only
 * held as a reference.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.game.view.NoticePopup;

final class DismissDialogListener implements View.OnClickListener {
	final BagTipsPanel owner;
	private final NoticePopup dialog;

	DismissDialogListener(BagTipsPanel panel, NoticePopup pop) {
		owner = panel;
		dialog = pop;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissIfShowing();
	}
}
