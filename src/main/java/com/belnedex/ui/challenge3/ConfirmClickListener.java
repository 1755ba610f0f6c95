/*
 * Handles the exchange confirm tap. An empty acceptNoticeOne only reloads the reward list;
 * otherwise a new LevelRequest is sent and its answer goes to ExchangeResponseListener.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.challenge.LevelRequest;

final class ConfirmClickListener implements View.OnClickListener {

	final ChallengeFogScreen owner;

	ConfirmClickListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		this.owner.exchangeRequest = new LevelRequest(new ExchangeResponseListener(this));
		if (this.owner.acceptNoticeOne.getText().toString().equals(""))
			this.owner.rewardAdapter.requestRewards();
		else
			this.owner.exchangeRequest.send(GameState.cachedIdA, GameState.cachedNameB);
	}
}
