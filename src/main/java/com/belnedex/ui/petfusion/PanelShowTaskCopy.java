/*
 * Runnable that, when run, makes the panel's teachSelectImg visible, the same as PanelShowTask
 * does.
 */
package com.belnedex.ui.petfusion;

import android.view.View;

final class PanelShowTaskCopy implements Runnable {
	final PetFusionPanel host;

	PanelShowTaskCopy(PetFusionPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.teachSelectImg.setVisibility(View.VISIBLE);
	}
}
