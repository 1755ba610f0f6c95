/*
 * Follows the same flow as the first challenge listener, but for challengeButton2. A team count of
 * 2 or more only shows the time-over toast, while a lower count disables the button, shows the
 * loading popup and sends the fight request with slot 2.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.utils.MessageUtils;

final class ChallengeSecondClickListener implements View.OnClickListener
{
	final ChallengeFogScreen challengeView;
	ChallengeSecondClickListener(ChallengeFogScreen challengeView)
	{		
		this.challengeView = challengeView;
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
			challengeView.challengeButton2.setClickable(false);
			LoadingPopup.getInstance().showMessage(R.string.battle_loading);
			challengeView.fightRequest.send(GameState.cachedIdA, GameState.cachedNameB, 2);
		}
	}

}
