/*
 * Starts a fresh search: the button stays disabled until the callback answers, the list is emptied
 * and page 1 is requested.
 */
package com.belnedex.ui.auction;

import android.view.View;

final class AuctionSearchClickListener implements View.OnClickListener {
	public void onClick(View v) {
		page.searchButton.setClickable(false);
		page.adapter.clearItems();
		page.pageNo = 1;
		page.requestPage();
	}
	final AuctionPage page;
	AuctionSearchClickListener(AuctionPage page) {
		this.page = page;
	}
}
