/*
 * Opens the quality filter dropdown at the quality field. The SpinnerPopup is created on the first
 * click and reused afterwards.
 */
package com.belnedex.ui.auction;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.game.view.SpinnerPopup;

final class AuctionQualityClickListener implements View.OnClickListener {
	public void onClick(View v) {
		// The popup is built only once and bound to the quality adapter and item listener; later
		// clicks just show it again.
		if (page.qualityPopup == null) {
			page.qualityPopup = new SpinnerPopup(page.host.context);
			page.qualityPopup.setAdapter(page.qualityAdapter);
			page.qualityPopup.setItemClickListener(new AuctionQualityItemListener(page));
			page.qualityAdapter.notifyDataSetChanged();
		}
		page.qualityPopup.showAt(GameActivity.instance.mainView, page.qualityLayout);
	}
	
	final AuctionPage page;
	AuctionQualityClickListener(AuctionPage page) {
		this.page = page;
	}
}
