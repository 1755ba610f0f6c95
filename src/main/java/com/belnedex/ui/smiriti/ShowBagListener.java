/*
 * Click handler that opens the consumable view for the material's resId once a first-pick reply
 * has set pendingItem. Before that, the click does nothing.
 */
package com.belnedex.ui.smiriti;

import android.view.View;

import com.belnedex.ui.bag.BagDataStore;

final class ShowBagListener implements View.OnClickListener {
	final SmiritiDialog screen;

	ShowBagListener(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		if (screen.pendingItem != null) {
			BagDataStore bag = new BagDataStore(screen.context, null, false);
			bag.closePopup();
			bag.showConsumable(screen.pendingItem.resId);
		}
	}

}
