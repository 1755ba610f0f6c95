/*
 * Opens the type filter dropdown at the type field. The SpinnerPopup is created on the first click
 * and reused afterwards.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.game.view.SpinnerPopup;

final class AuctionTypeClickListener implements View.OnClickListener {
	public void onClick(View v) {
		// The popup is built only once and bound to the type adapter and item listener; later
		// clicks just show it again.
		if (page.typePopup == null) {
			page.typePopup = new SpinnerPopup(page.host.context);
			page.typePopup.setAdapter(page.typeAdapter);
			page.typePopup.setItemClickListener(new AuctionTypeItemListener(page));
			page.typeAdapter.notifyDataSetChanged();
		}
		page.typePopup.showAt(GameActivity.instance.mainView, page.typeLayout);
	}
	final AuctionPage page;
	AuctionTypeClickListener(AuctionPage page) {
		this.page = page;
	}
}
