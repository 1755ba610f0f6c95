package com.belnedex.ui.petfusion;

import android.view.View;

/**
 * Closes the popup that shows the fused pet.
 */
final class InfoCloseListener implements View.OnClickListener {
	final PetFusionPanel owner;

	InfoCloseListener(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View v) {
		owner.infoPopup.dismiss();
	}
}
