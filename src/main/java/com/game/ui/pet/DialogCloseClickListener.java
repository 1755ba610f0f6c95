/*
 * Click handler that only dismisses the notice popup passed to its constructor, and only if that
 * popup is currently showing.
 */
package com.game.ui.pet;

import android.view.View;

import com.game.view.NoticePopup;

final class DialogCloseClickListener implements View.OnClickListener {
	final PetPanel host;
	private final NoticePopup dialog;

	DialogCloseClickListener(PetPanel host, NoticePopup notcePop) {
		this.host = host;
		this.dialog = notcePop;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismissIfShowing();
	}
}
