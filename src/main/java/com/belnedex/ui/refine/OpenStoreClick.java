/*
 * Each click builds a fresh bag data popup listing consumables for the page's pendingCount with
 * kind 1, then shows it.
 */
package com.belnedex.ui.refine;

import android.view.View;

import com.belnedex.ui.bag.BagDataStore;

final class OpenStoreClick implements View.OnClickListener {
	OpenStoreClick(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		BagDataStore panel = new BagDataStore(page.context, null, false);
		panel.showConsumable(page.pendingCount, 1);
		panel.showPopup();
	}

	final RefinePage page;
}
