package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.pet.PetInfo;

final class SealNowClickListener implements View.OnClickListener {
	final SealPetClickListener owner;

	SealNowClickListener(SealPetClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// As with release confirm, the id comes from selectedPos at tap time and goes out through
		// sealRequest.
		this.owner.host.sealDialog.dismiss();
		this.owner.host.sealRequest.sendPetSimple(
				GameState.cachedIdA,
				GameState.cachedNameB,
				((PetInfo) this.owner.host.petData.pets
						.get(this.owner.host.selectedPos)).id);
	}
}
