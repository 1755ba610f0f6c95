/*
 * Click handler whose sole action is to dismiss its constructor-supplied notice popup when that
 * popup is showing.
 */
package com.game.ui.pet;

import android.view.View;

import com.game.view.NoticePopup;

final class DialogDismissClickListener implements View.OnClickListener {
	final PetPanel host;
	private final NoticePopup dialog;

	DialogDismissClickListener(PetPanel host, NoticePopup notcePop) {
		this.host = host;
		dialog = notcePop;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismissIfShowing();
	}
}
