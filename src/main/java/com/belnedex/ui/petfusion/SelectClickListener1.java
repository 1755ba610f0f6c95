package com.belnedex.ui.petfusion;

import android.view.View;

import com.belnedex.game.base.GameState;

/**
 * Picks the first material pet. fusing makes FusionListUpdater collect the matching materials in
 * petList; on the first pick (pickStage 1) it checks there are enough of them.
 */
final class SelectClickListener1 implements View.OnClickListener {
	final PetFusionPanel owner;

	SelectClickListener1(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View v) {
		owner.select1.setClickable(false);
		owner.selectedSlot = 1;
		owner.fusing = true;
		owner.loaded = true;
		owner.pickStage = owner.pickStage + 1;
		owner.petInfoRequest.sendPetBarList(GameState.cachedIdA, GameState.cachedNameB);
	}
}
