/*
 * Handles the do-later button of the seal dialog by dismissing the dialog stored on the seal
 * listener's host.
 */
package com.game.ui.pet;

import android.view.View;

final class DoLaterClickListener implements View.OnClickListener {
	final SealPetClickListener owner;

	DoLaterClickListener(SealPetClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.host.sealDialog.dismiss();
	}
}
