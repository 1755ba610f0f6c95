/*
 * Click handler that first makes okButton unclickable, which blocks repeat taps, and then sends a
 * counter request with the ids cached in GameState. RewardErrorUpdater makes the button clickable
 * again.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.game.base.GameState;

final class DisableAndRequestListener implements View.OnClickListener {
	final GangFightPage activity;
	DisableAndRequestListener(GangFightPage gangFightPage) {
		activity=gangFightPage;
	}
	@Override
	public final void onClick(View arg0) {
    	activity.okButton.setClickable(false);
		activity.reportRequest.requestCounter(GameState.cachedIdA, GameState.cachedNameB);
		
	}
}
