/*
 * Handles the refresh warning popup's cancel button, which only dismisses the popup and sends no
 * refresh request.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class NoticeCancelListener implements View.OnClickListener {
	final RewardThatScreen owner;

	NoticeCancelListener(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.noticePopup.dismissIfShowing();
	}
}
