package com.belnedex.ui.petfusion;

import android.view.View;

/**
 * Only makes teachSelectImg visible, and does the same as ShowTeachSelectAgainTask.
 */
final class ShowTeachSelectTask implements Runnable {
	final PetFusionPanel host;

	ShowTeachSelectTask(PetFusionPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.teachSelectImg.setVisibility(View.VISIBLE);
	}
}
