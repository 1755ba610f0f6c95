package com.belnedex.ui.arrest;

import android.view.View;

import com.belnedex.game.action.MapController;
import com.game.view.MessageBox;

/**
 * OK button of the blocking message from open(). The page was never shown, so only the dialog
 * closes.
 */
final class NoticeOkListener implements View.OnClickListener {
	final RewardThatScreen owner;
	private final MessageBox dialog;

	NoticeOkListener(RewardThatScreen owner, MessageBox dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		MapController.getInstance().queueMenu();
	}
}
