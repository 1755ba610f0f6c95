/*
 * Keeps the auction page's searchName equal to the name box text after every edit, so the next
 * search request sends the current text. The other two callbacks do nothing.
 */
package com.belnedex.ui.auction;

import android.text.Editable;
import android.text.TextWatcher;

final class AuctionNameWatcher implements TextWatcher {
	public void afterTextChanged(Editable s) {
		page.searchName = s.toString();
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	public void onTextChanged(CharSequence s, int start, int before,
			int count) {}
	
	final AuctionPage page;
	AuctionNameWatcher(AuctionPage page) {
		this.page = page;
	}
}
