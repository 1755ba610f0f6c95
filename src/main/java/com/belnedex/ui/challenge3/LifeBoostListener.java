/*
 * Opens the life-boost confirm popup. It asks for a fresh team, and only when challengeData is
 * loaded does it fill the notice with a fixed 10% and the life cost.
 */
package com.belnedex.ui.challenge3;

import android.text.Html;
import android.view.View;

import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.uc.R;

final class LifeBoostListener implements View.OnClickListener {

	final ChallengeFogScreen owner;

	LifeBoostListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		TeamProvider.getInstance().requestTeam();
		if (this.owner.challengeData != null) {
			this.owner.fixNotice.setText(Html.fromHtml(String.format(
					this.owner.context
							.getString(R.string.challeng_property_life), "10%",
					Integer.valueOf(this.owner.challengeData.lifeCost))));
			this.owner.fixPopup.showAt(this.owner.fixView);
			// Type 1 makes ConfirmBoostListener check lifeCost and send boost 1.
			this.owner.propertyType = 1;
		}
	}
}
