/*
 * Cancel button of the notice popup: it dismisses the popup if it is showing and sends no request,
 * unlike ShowRewardListener.
 */
package com.belnedex.ui.cycletask;

import android.view.View;

final class NoticeCancelListener implements android.view.View.OnClickListener {

	final CycleTaskView owner;
	
	NoticeCancelListener(CycleTaskView owner2) {
		this.owner = owner2;
	}

	@Override
	public final void onClick(View v) {
		this.owner.noticeDialog.dismissIfShowing();
	}
}
