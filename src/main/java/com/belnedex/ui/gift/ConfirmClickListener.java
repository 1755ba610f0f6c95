/*
 * Confirm button of the box that ChallengeClickListener opens. If the entry was not completed when
 * the box opened, it stores the entry's type as selectedIndex and sends the claim. It dismisses
 * the box in either case.
 */
package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.progress.ProgressItem;
import com.game.view.MessageBox;

final class ConfirmClickListener implements View.OnClickListener
{
	final ChallengeClickListener parent;
	private final boolean claimed;
	private final MessageBox dialog;

	ConfirmClickListener(ChallengeClickListener challengeclicklistener, boolean flag, MessageBox messagebox) {
		parent = challengeclicklistener;
		claimed = flag;
		dialog = messagebox;
	}

	@Override
	public void onClick(View v) {
		if (!claimed) {
			parent.owner.selectedIndex = ((ProgressItem) parent.owner.schedules.get(parent.index)).type;
			parent.owner.exchangeRequest.sendDailyGet(GameState.cachedIdA, GameState.cachedNameB, ((ProgressItem) parent.owner.schedules.get(parent.index)).id);
		}
		dialog.dismiss();
	}
}
