/*
 * Click handler that sends a block-list request through joinRequest, using the ids cached in
 * GameState.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.game.base.GameState;

final class RankClickListener implements View.OnClickListener {
	final GangFightPage activity;
	RankClickListener(GangFightPage gangFightPage) {
		activity=gangFightPage;
	}
	@Override
	public final void onClick(View arg0) {
	  activity.joinRequest.requestBlockList(GameState.cachedIdA, GameState.cachedNameB); 
		
	}
}
