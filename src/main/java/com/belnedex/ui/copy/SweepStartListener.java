/*
 * Start button of the sweep confirmation box. With enough stamina, it sends the sweep-map request
 * for this stage position and the chosen multiplier; otherwise it closes the box and calls
 * host.sweep().
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.game.base.GameState;

final class SweepStartListener implements View.OnClickListener {
	
	final  SweepController owner;

	private final int position;

	SweepStartListener(SweepController controller, int stagePosition) {
		this.owner = controller;
		this.position = stagePosition;
	}

	@Override
	public final void onClick(View v) {
		// Equal amounts pass: 30 required and 30 owned send the request.
		if (this.owner.requiredCount <= this.owner.ownedCount) {
			this.owner.startRequest.sendSweep(GameState.cachedIdA, GameState.cachedNameB, this.position,
					this.owner.multiplier);
		} else {
			this.owner.confirmPopup.dismiss();
			this.owner.host.sweep();
		}
	}
}
