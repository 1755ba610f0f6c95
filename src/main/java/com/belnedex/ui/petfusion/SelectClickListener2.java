package com.belnedex.ui.petfusion;

import android.view.View;

import com.belnedex.game.base.GameState;

/**
 * Picks the second material pet. selectEnabled makes FusionListUpdater collect the matching
 * materials other than pet1 and material1Pet in candidateList.
 */
final class SelectClickListener2 implements View.OnClickListener {
	final PetFusionPanel owner;

	SelectClickListener2(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View v) {
		owner.select2.setClickable(false);
		owner.selectedSlot = 2;
		owner.selectEnabled = true;
		owner.petInfoRequest.sendPetBarList(GameState.cachedIdA, GameState.cachedNameB);
	}
}
