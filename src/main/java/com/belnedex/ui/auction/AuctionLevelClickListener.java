/*
 * Opens the level filter dropdown at the level field. The SpinnerPopup is created on the first
 * click and reused afterwards.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.game.view.SpinnerPopup;

final class AuctionLevelClickListener implements View.OnClickListener {
	public void onClick(View v) {
		// The popup is built only once and bound to the level adapter and item listener; later
		// clicks just show it again.
		if (page.levelPopup == null) {
			page.levelPopup = new SpinnerPopup(page.host.context);
			page.levelPopup.setAdapter(page.levelAdapter);
			page.levelPopup.setItemClickListener(new AuctionLevelItemListener(page));
			page.levelAdapter.notifyDataSetChanged();
		}
		page.levelPopup.showAt(GameActivity.instance.mainView, page.levelLayout);
	}
	final AuctionPage page;
	AuctionLevelClickListener(AuctionPage page) {
		this.page = page;
	}
}
