/*
 * When the provider signals a change, this listener reloads the host's feed list from the bag
 * panel's consumable items and logs the list size. It then posts a GridRefreshRunnable, so the
 * grid is resized and rebound on the main thread.
 */
package com.game.ui.pet;

import android.util.Log;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.utils.ContextUtil;

final class EggListLoadListener implements Listener {
	final PetPanel host;

	EggListLoadListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onChanged() {
		PetPanel panel = this.host;
		BagPanel.getInstance();
		panel.feedList = BagPanel.getConsumableItems();
		Log.i("_______eggList.size()456________", new StringBuilder(String.valueOf(this.host.feedList.size())).append("++++++++").toString());
		ContextUtil.postOnMainThread(new GridRefreshRunnable(this));
	}
}
