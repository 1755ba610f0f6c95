/*
 * Closes the notice popup built by ItemClickListener when its OK button is clicked, but only if it
 * is still showing.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.game.view.NoticePopup;

final class DismissClickListener implements View.OnClickListener {
	final ItemClickListener owner;
	private final NoticePopup popup;

	DismissClickListener(ItemClickListener instance, NoticePopup popup) {
		this.owner = instance;
		this.popup = popup;
	}

	@Override
	public final void onClick(View view) {
		this.popup.dismissIfShowing();
	}
}
