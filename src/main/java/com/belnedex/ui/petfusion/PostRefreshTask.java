package com.belnedex.ui.petfusion;

import android.view.View;

/**
 * Shows the two start hints until a pet list arrives (FusionListUpdater removes this task and
 * hides them). refreshCounter 1 marks the hints as shown.
 */
final class PostRefreshTask implements Runnable {
	final PetFusionPanel owner;

	PostRefreshTask(PetFusionPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void run() {
		owner.refreshCounter = 1;
		owner.startText1.setVisibility(View.VISIBLE);
		owner.startText2.setVisibility(View.VISIBLE);
	}
}
