package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;

final class ConfirmDismissClickListener implements View.OnClickListener {
	final PetPanel host;

	ConfirmDismissClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		// Sends the built formation with pendingSave false, unlike ConfirmSealAllClickListener, which sets it
		// true.
		this.host.pendingSave = false;
		this.host.formationRequest.sendPetParams(
				GameState.cachedIdA,
				GameState.cachedNameB,
				this.host.buildTeamMap());
		this.host.selectedPos = -1;
		this.host.petListAdapter.notifyDataSetChanged();
	}
}
