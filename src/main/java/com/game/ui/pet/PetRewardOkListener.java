/*
 * Closes the reward popup and then the panel's main dialog, each only if it is showing, when OK is
 * clicked.
 */
package com.game.ui.pet;

import android.view.View;

import com.game.view.NoticePopup;

final class PetRewardOkListener implements View.OnClickListener {
	final PetGetPanel panel;
	private final NoticePopup dialog;

	PetRewardOkListener(PetGetPanel panel, NoticePopup dialog) {
		this.panel = panel;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismissIfShowing();
		this.panel.dialog.dismissIfShowing();
	}
}
