/*
 * Closes the NoticePopup it was built with when clicked. The screen reference is stored, but the
 * click never reads it.
 */
package com.belnedex.ui.smiriti;

import android.view.View;

import com.game.view.NoticePopup;

final class CancelDialogListener implements View.OnClickListener {
	final SmiritiDialog screen;
	private final NoticePopup dialog;

	CancelDialogListener(SmiritiDialog screen, NoticePopup dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
