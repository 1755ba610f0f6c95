package com.belnedex.ui.challenge3;

import android.text.Html;
import android.view.View;

import com.belnedex.game.config.GameData.TeamProvider;
import com.belnedex.uc.R;

final class SpeedBoostListener implements View.OnClickListener {

	final ChallengePanel owner;

	SpeedBoostListener(ChallengePanel owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing while challengeData is null. Otherwise it shows the speed cost with a fixed
	 * "10%". propertyType 3 selects the speed boost on confirm.
	 */
	public void onClick(View v) {
		TeamProvider.getInstance().requestTeam();
		if (this.owner.challengeData != null) {
			this.owner.propertyText.setText(Html.fromHtml(String.format(
					this.owner.context
							.getString(R.string.challeng_property_speed),
					"10%",
					Integer.valueOf(this.owner.challengeData.speedCost))));
			this.owner.panelManager.showPanel(this.owner.propertyView);
			this.owner.propertyType = 3;
		}
	}
}
