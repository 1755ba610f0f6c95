/*
 * OK-button handler of the sweep reward NoticePopup. It clears inProgress the same way
 * ResetTouchListener does, then closes the popup.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.game.view.NoticePopup;

final class ResultDialogListener implements View.OnClickListener {
	
	final  SweepController owner;

	private final NoticePopup dialog;

	ResultDialogListener(SweepController controller, NoticePopup popup) {
		this.owner = controller;
		this.dialog = popup;
	}

	@Override
	public final void onClick(View v) {
		owner.inProgress = false;
		this.dialog.dismiss();
	}
}
