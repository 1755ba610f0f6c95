package com.belnedex.ui.petfusion;

import android.view.View;

import com.belnedex.game.base.GameState;

/**
 * Tapping the first pet slot asks for the pet list to pick the pet to fuse. hideSelect makes
 * FusionListUpdater show the fusable pets, and PetSelectListener then takes the pick as pet1.
 */
final class PetImageClickListener implements View.OnClickListener {
	final PetFusionPanel owner;

	PetImageClickListener(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View v) {
		// FusionErrorRestorer and DialogCloseListener make the slot clickable again.
		owner.pet1Img.setClickable(false);
		owner.hideSelect = true;
		owner.petInfoRequest.sendPetBarList(GameState.cachedIdA, GameState.cachedNameB);
	}
}
