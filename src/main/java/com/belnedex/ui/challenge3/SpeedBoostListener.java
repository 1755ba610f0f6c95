/*
 * Opens the speed-boost confirm popup. After asking for a fresh team, and only when challengeData
 * is loaded, it fills the notice with a fixed 10% and the speed cost.
 */
package com.belnedex.ui.challenge3;

import android.text.Html;
import android.view.View;

import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.uc.R;

final class SpeedBoostListener implements View.OnClickListener {

	final ChallengeFogScreen owner;

	SpeedBoostListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		TeamProvider.getInstance().requestTeam();
		if (this.owner.challengeData != null) {
			this.owner.fixNotice.setText(Html.fromHtml(String.format(
					this.owner.context
							.getString(R.string.challeng_property_speed),
					"10%",
					Integer.valueOf(this.owner.challengeData.speedCost))));
			this.owner.fixPopup.showAt(this.owner.fixView);
			// Type 3 makes ConfirmBoostListener check speedCost and send boost 3.
			this.owner.propertyType = 3;
		}
	}
}
