/*
 * Handles the cancel button of a confirmation dialog. It clears the host's pendingSave flag, sends
 * the formation that buildTeamMap builds along with the cached game state values, and then
 * dismisses the dialog.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.MessageBox;

final class CancelSealClickListener implements View.OnClickListener {
	final PetPanel host;
	private final MessageBox dialog;

	CancelSealClickListener(PetPanel host, MessageBox confrimDialog) {
		this.host = host;
		dialog = confrimDialog;
	}

	@Override
	public final void onClick(View view) {
		this.host.pendingSave = false;
		this.host.formationRequest.sendPetParams(
				GameState.cachedIdA,
				GameState.cachedNameB,
				this.host.buildTeamMap());
		this.dialog.dismiss();
	}
}
