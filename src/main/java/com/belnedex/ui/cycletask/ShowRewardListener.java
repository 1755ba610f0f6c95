/*
 * OK button of the notice popup: it toasts a message built from the owner's count, sends the
 * formation request through refreshRequest and dismisses the popup.
 */
package com.belnedex.ui.cycletask;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ShowRewardListener implements android.view.View.OnClickListener {

	final CycleTaskView owner;
	
	ShowRewardListener(CycleTaskView cycleTaskView) {
		this.owner = cycleTaskView;
	}

	@Override
	public final void onClick(View v) {
		String ok = this.owner.context.getResources().getString(R.string.refresh_success);
		String confirmTag = this.owner.context.getResources().getString(R.string.gold_title);
		// The parts are joined with no spaces: the refresh_success text, then count, then the
		// gold_title text. A count of 20 puts "20" directly between the two strings.
		MessageUtils.showToast(new StringBuilder(String.valueOf(ok)).append(this.owner.count).append(confirmTag).toString(), Toast.LENGTH_SHORT, 0);
		// The reply goes to the CycleRefreshCallback that the view built this request with.
		this.owner.refreshRequest.requestFormation(GameState.cachedIdA, GameState.cachedNameB);
		this.owner.noticeDialog.dismissIfShowing();
	}
}
