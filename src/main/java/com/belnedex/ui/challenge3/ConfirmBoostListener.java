/*
 * Confirms the boost picked earlier by the life, attack or speed listener. propertyType selects
 * which cost is compared with the score. If the boost is affordable, its type is sent through
 * boostRequest and the popup closes.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ConfirmBoostListener implements View.OnClickListener {

	final ChallengeFogScreen owner;

	ConfirmBoostListener(ChallengeFogScreen challengePanel) {
		this.owner = challengePanel;
	}

	public void onClick(View v) {
		TeamProvider.getInstance().requestTeam();
		switch (this.owner.propertyType) {
		case 1:
			// With too little score the method returns early and the popup stays open; for
			// example, score 40 against lifeCost 50 only shows the toast.
			if (this.owner.challengeData.score < this.owner.challengeData.lifeCost) {
				MessageUtils.showToast(R.string.ts_score_not_enough);
				return;
			}
			this.owner.boostRequest.send(GameState.cachedIdA,
					GameState.cachedNameB, 1);

			break;
		case 2:
			if (this.owner.challengeData.score < this.owner.challengeData.attackCost) {
				MessageUtils.showToast(R.string.ts_score_not_enough);
				return;
			}
			this.owner.boostRequest.send(GameState.cachedIdA,
					GameState.cachedNameB, 2);
			break;
		case 3:
			if (this.owner.challengeData.score < this.owner.challengeData.speedCost) {
				MessageUtils.showToast(R.string.ts_score_not_enough);
				return;
			}
			this.owner.boostRequest.send(GameState.cachedIdA,
					GameState.cachedNameB, 3);
		}
		this.owner.fixPopup.dismissIfShowing();
	}
}
