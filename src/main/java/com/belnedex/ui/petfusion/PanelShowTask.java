/*
 * Runnable that makes the panel's teachSelectImg visible when it runs.
 */
package com.belnedex.ui.petfusion;

import android.view.View;

final class PanelShowTask implements Runnable {
	final PetFusionPanel host;

	PanelShowTask(PetFusionPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.teachSelectImg.setVisibility(View.VISIBLE);
	}
}
