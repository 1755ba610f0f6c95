/*
 * Handles the OK button of the refresh warning popup: it repeats the copper check against the cost
 * text and sends the refresh request, without the star checks.
 */
package com.belnedex.ui.arrest;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.ConsumerGuide;

final class RefreshClickListener implements View.OnClickListener {
	final RewardThatScreen owner;

	RefreshClickListener(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		String costTxt = owner.costView.getText().toString().replace(
				owner.context.getString(R.string.ts_refresh_one), "")
				.replaceAll(" ", "");

		int costValue = Integer.valueOf(costTxt);

		if (StatusProvider.getInstance().status.copper < costValue) {
			ConsumerGuide.showGuideByType(1, 0);
		} else {
			if (owner.targetId != 0) {
				owner.refreshRequest.requestMatchList(GameState.cachedIdA,
						GameState.cachedNameB, owner.targetId);
			}
		}
		// Runs on every path, so the popup also closes when copper is short and the guide opens.
		owner.noticePopup.dismissIfShowing();
	}
}
