package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;

final class ConfirmDismissClickListener implements View.OnClickListener {
	final PetPanel host;

	ConfirmDismissClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View paramAnonymousView) {
		// Sends the built formation with formationSubmitted false, unlike seal-all, which sets it
		// true.
		this.host.formationSubmitted = false;
		this.host.formationRequest.send(
				GameState.cachedIdA,
				GameState.cachedNameB,
				this.host.buildFormation());
		this.host.selectedPos = -1;
		this.host.petListAdapter.notifyDataSetChanged();
	}
}
