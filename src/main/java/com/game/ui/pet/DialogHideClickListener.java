/*
 * Click handler that closes the notice popup it was built with, using the dismiss-if-showing call
 * so a closed popup is left alone.
 */
package com.game.ui.pet;

import android.view.View;

import com.game.view.NoticePopup;

final class DialogHideClickListener implements View.OnClickListener {
	final PetPanel host;
	private final NoticePopup dialog;

	DialogHideClickListener(PetPanel host, NoticePopup notcePop) {
		this.host = host;
		this.dialog = notcePop;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismissIfShowing();
	}
}
