/*
 * Confirms the bet: closes the dialog and sends leftIndex, rightIndex and betAmount with the
 * cached GameState values, and BetCallback handles the reply.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.game.base.GameState;

final class ConfirmBetListener implements View.OnClickListener {
	final GuessEightPanel owner;
	
	ConfirmBetListener(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
	   owner.betDialog.dismissIfShowing();
	   owner.betRequest.requestSetting(GameState.cachedIdA, GameState.cachedNameB, owner.leftIndex, owner.rightIndex, owner.betAmount);
	   
	}
}
