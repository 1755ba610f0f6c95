package com.belnedex.ui.petfusion;

import android.view.View;

/**
 * Only makes teachSelectImg visible, and does the same as ShowTeachSelectTask.
 */
final class ShowTeachSelectAgainTask implements Runnable {
	final PetFusionPanel host;

	ShowTeachSelectAgainTask(PetFusionPanel host) {
		this.host = host;
	}

	@Override
	public final void run() {
		host.teachSelectImg.setVisibility(View.VISIBLE);
	}
}
