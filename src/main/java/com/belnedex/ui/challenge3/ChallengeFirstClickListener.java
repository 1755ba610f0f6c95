/*
 * Handles taps on ChallengeFogScreen's first challenge button. After asking TeamProvider for the
 * team, a count of 2 or more shows a time-over toast; otherwise the button is disabled, a loading
 * popup opens and a fight request goes out for slot 1.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.utils.MessageUtils;

final class ChallengeFirstClickListener implements View.OnClickListener
{
	final ChallengeFogScreen owner;
	ChallengeFirstClickListener(ChallengeFogScreen owner)
	{		
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
		TeamProvider.getInstance().requestTeam();
		if (TeamProvider.getInstance().team.count >= 2)
		{
			MessageUtils.showToast(R.string.ts_challenge_time_over);
		}
		else
		{
			owner.challengeButton1.setClickable(false);
			LoadingPopup.getInstance().showMessage(R.string.battle_loading);
			owner.fightRequest.send(GameState.cachedIdA, GameState.cachedNameB, 1);
		}
	}

}
