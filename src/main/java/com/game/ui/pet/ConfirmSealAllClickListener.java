/*
 * Confirm handler that marks the host formation dirty and pending save. It sends the host's
 * existing petSlotMap as it is, rather than a team map rebuilt by buildTeamMap, and then dismisses
 * the dialog.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.MessageBox;

final class ConfirmSealAllClickListener implements View.OnClickListener {
	final PetPanel host;
	private final MessageBox dialog;

	ConfirmSealAllClickListener(PetPanel host, MessageBox confrimDialog) {
		this.host = host;
		dialog = confrimDialog;
	}

	@Override
	public final void onClick(View view) {
		this.host.formationDirty = true;
		this.host.pendingSave = true;
		this.host.formationRequest.sendPetParams(GameState.cachedIdA, GameState.cachedNameB,
				this.host.petSlotMap);
		this.dialog.dismiss();
	}
}
