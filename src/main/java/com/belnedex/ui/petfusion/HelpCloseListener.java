/*
 * On click, dismisses the owning panel's help popup; the panel is fixed at construction.
 */
package com.belnedex.ui.petfusion;

import android.view.View;

/**
 * Closes the help popup.
 */
final class HelpCloseListener implements View.OnClickListener {
	final PetFusionPanel owner;

	HelpCloseListener(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View v) {
		owner.helpPopup.dismiss();
	}
}
