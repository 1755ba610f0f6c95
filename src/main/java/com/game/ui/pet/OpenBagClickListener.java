/*
 * Opens the bag panel's batch confirmation with arguments 3 and 2, but only while the host's feed
 * button is clickable.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.ui.bag.BagPanel;

final class OpenBagClickListener implements View.OnClickListener {
	final PetPanel host;

	OpenBagClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		if (this.host.feedButton.isClickable()) {
			BagPanel.getInstance().confirmBatch(3, 2);
		}
	}
}
