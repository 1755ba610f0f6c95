/*
 * On click, hides the owning fusion panel through its layout helper; the panel is fixed at
 * construction.
 */
package com.belnedex.ui.petfusion;

import android.view.View;

/**
 * Close button of the panel.
 */
final class HeadClickListener implements View.OnClickListener {
	final PetFusionPanel owner;

	HeadClickListener(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onClick(View v) {
		owner.layoutHelper.requestHide();
	}
}
