/*
 * Confirm button of the release dialog. It dismisses the dialog, then sends a release request with
 * the cached game state values and the id of the pet at selectedPos, read at the moment of the
 * tap.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.pet.PetInfo;

final class ReleaseConfirmClickListener implements View.OnClickListener {
	final ReleasePetClickListener owner;

	ReleaseConfirmClickListener(ReleasePetClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.host.releaseDialog.dismissIfShowing();
		this.owner.host.releaseRequest.sendPetRelease(
				GameState.cachedIdA,
				GameState.cachedNameB,
				((PetInfo) this.owner.host.petData.pets
						.get(this.owner.host.selectedPos)).id);
	}
}
