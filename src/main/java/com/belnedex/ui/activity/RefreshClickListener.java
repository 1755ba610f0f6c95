/*
 * Click handler that sends a gang fight request through fightStartRequest with the ids cached in
 * GameState, which fetches the fight state again.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.game.base.GameState;

final class RefreshClickListener implements View.OnClickListener {
	final GangFightPage activity;
	RefreshClickListener(GangFightPage gangFightPage) {
		activity=gangFightPage;
	}
	@Override
	public final void onClick(View arg0) {
	    activity.fightStartRequest.requestGangFight(GameState.cachedIdA, GameState.cachedNameB);
	}
}
