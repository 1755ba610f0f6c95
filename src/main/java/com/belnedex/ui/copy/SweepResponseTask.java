/*
 * Main-thread follow-up to entering the sweep map. It closes the confirmation box if one exists,
 * starts the host stage, stores the energy from CopySweepResult as owned stamina, and opens the
 * countdown popup with the host's power value as the ticket count.
 */
package com.belnedex.ui.copy;

import com.belnedex.net.Response;
import com.belnedex.net.req.copy.CopySweepResult;

final class SweepResponseTask implements Runnable {
	
	final  SweepCallback owner;

	private final Response response;

	SweepResponseTask(SweepCallback callback, Response sweepResponse) {
		this.owner = callback;
		this.response = sweepResponse;
	}

	@Override
	public final void run() {
		CopySweepResult result = (CopySweepResult) this.response.getData();
		if (this.owner.owner.confirmPopup != null) {
			this.owner.owner.confirmPopup.dismiss();
		}
		this.owner.owner.host.startStage();
		this.owner.owner.ownedCount = result.energy;
		this.owner.owner.showSweepPopup(this.owner.owner.host.power);
	}
}
