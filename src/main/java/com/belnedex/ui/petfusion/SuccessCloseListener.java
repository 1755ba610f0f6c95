package com.belnedex.ui.petfusion;

import android.view.View;

/**
 * Closes the success popup without fusing, so start can be tapped again.
 */
final class SuccessCloseListener implements View.OnClickListener {
	final PetFusionPanel owner;

	SuccessCloseListener(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View v) {
		owner.tipPopup.dismiss();
		owner.startButton.setClickable(true);
	}
}
