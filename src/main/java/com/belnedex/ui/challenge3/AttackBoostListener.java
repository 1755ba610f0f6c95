/*
 * Opens the attack-boost confirm popup. It first asks for a fresh team, and only when
 * challengeData is loaded does it fill the notice with a fixed 10% and the attack cost.
 */
package com.belnedex.ui.challenge3;

import android.text.Html;
import android.view.View;

import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.uc.R;

final class AttackBoostListener implements View.OnClickListener {

	final ChallengeFogScreen owner;

	AttackBoostListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		TeamProvider.getInstance().requestTeam();
		if (this.owner.challengeData != null) {
			this.owner.fixNotice.setText(Html.fromHtml(String.format(
					this.owner.context
							.getString(R.string.challeng_property_attack),
					"10%",
					Integer.valueOf(this.owner.challengeData.attackCost))));
			this.owner.fixPopup.showAt(this.owner.fixView);
			// Type 2 makes ConfirmBoostListener check attackCost and send boost 2.
			this.owner.propertyType = 2;
		}
	}
}
