/*
 * On click, shows the panel's help popup, passing the popup's own root view to showAt.
 */
package com.belnedex.ui.petfusion;

import android.view.View;

/**
 * Shows the help popup.
 */
final class HelpClickListener implements View.OnClickListener {
	final PetFusionPanel owner;

	HelpClickListener(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View v) {
		owner.helpPopup.showAt(owner.helpPopup.getRootView());
	}
}
