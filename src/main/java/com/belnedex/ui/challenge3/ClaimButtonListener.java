/*
 * Acts on a reward row's button according to that row's server state. State 1 switches the fog
 * screen tab through applyFogMode, and state 2 sends a ChallengeRequest to claim the row's tier.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.challenge.ChallengeRequest;

final class ClaimButtonListener implements View.OnClickListener {

	final RewardAdapter adapter;
	private final int position;

	ClaimButtonListener(RewardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		if (((Integer) this.adapter.rewardStates.get(this.position)).intValue() == 1){
			this.adapter.applyFogMode();
		}
		if (((Integer) this.adapter.rewardStates.get(this.position)).intValue() == 2) {
			this.adapter.pendingRequest = new ChallengeRequest(new ClaimResponseListener(this, position));
			// Row p claims tier (p + 1) * 5; for example, row 0 sends 5 and row 2 sends 15, the
			// same value getView shows.
			this.adapter.pendingRequest.send(GameState.cachedIdA, GameState.cachedNameB, (this.position + 1) * 5);
		}
	}
}
