/*
 * Click handler that only dismisses its NoticePopup. The SmiritiDialog field is set in the
 * constructor and is not used by onClick.
 */
package com.belnedex.ui.smiriti;

import android.view.View;

import com.game.view.NoticePopup;

final class DismissDialogListener implements View.OnClickListener {
	final SmiritiDialog screen;
	private final NoticePopup dialog;

	DismissDialogListener(SmiritiDialog screen, NoticePopup dialog) {
		this.screen = screen;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
