/*
 * Starts a challenge unless the day's count has already reached two. It switches to tab 1, asks
 * for a fresh team, and during tutorial 7 adds a guide step pointing at the first challenge
 * button.
 */
package com.belnedex.ui.challenge3;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.utils.MessageUtils;

final class ChallengeButtonListener implements View.OnClickListener {

	final ChallengeFogScreen owner;

	ChallengeButtonListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		// countText must hold a plain integer. At 2 or more, only the toast is shown and the
		// method returns.
		if (Integer.valueOf(this.owner.countText.getText().toString())
				.intValue() >= 2) {
			MessageUtils.showToast(this.owner.context
					.getString(R.string.ts_day_challeng_alreadyall), Toast.LENGTH_SHORT, 0);
			return;
		}
		// The started-challenge layout is shown before the team is fetched.
		this.owner.switchTab(1);

		TeamProvider.getInstance().requestTeam();

		if (TeachConst.curTeach == 7) {
			TeachMission teachMission = TeachConst.getMission(7);
			// The guide step is created once; later taps keep the existing step 1.
			if (teachMission.getStep(1) == null)
				teachMission.setStep(1, new GuideStep(this.owner.context,
						this.owner.challengeButton1, 7, R.string.teach_challengefog_five,
						Side.UP));
		}
	}
}
