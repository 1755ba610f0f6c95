/*
 * Sends prizeRequest2 with the cached identity values when tapped. The answer goes to the callback
 * that request was built with.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.game.base.GameState;

final class RequestClickListener implements View.OnClickListener {

	final ChallengeFogScreen owner;

	RequestClickListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		this.owner.prizeRequest2.send(GameState.cachedIdA, GameState.cachedNameB);
	}
}
