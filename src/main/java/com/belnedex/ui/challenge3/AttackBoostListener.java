package com.belnedex.ui.challenge3;

import android.text.Html;
import android.view.View;

import com.belnedex.game.config.GameData.TeamProvider;
import com.belnedex.uc.R;

final class AttackBoostListener implements View.OnClickListener {

	final ChallengePanel owner;

	AttackBoostListener(ChallengePanel paramChallengePanel) {
		this.owner = paramChallengePanel;
	}

	/**
	 * Does nothing while challengeData is null. Otherwise it shows the confirm panel with the
	 * attack cost and a fixed "10%". propertyType 2 selects the attack boost on confirm.
	 */
	public void onClick(View v) {
		TeamProvider.getInstance().requestTeam();
		if (this.owner.challengeData != null) {
			this.owner.propertyText.setText(Html.fromHtml(String.format(
					this.owner.context
							.getString(R.string.challeng_property_attack),
					"10%",
					Integer.valueOf(this.owner.challengeData.attackCost))));
			this.owner.panelManager.showPanel(this.owner.propertyView);
			this.owner.propertyType = 2;
		}
	}
}
