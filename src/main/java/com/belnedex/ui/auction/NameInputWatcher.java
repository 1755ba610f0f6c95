/*
 * Copies the sell page's name field into sellName exactly as typed on every change;
 * SellButtonClickListener rejects the name if it equals the player's own user name.
 */
package com.belnedex.ui.auction;

import android.text.Editable;
import android.text.TextWatcher;

final class NameInputWatcher implements TextWatcher {
	final AuctionSellPage page;
	NameInputWatcher(AuctionSellPage page) {
		this.page = page;
	}
	@Override
	public final void afterTextChanged(Editable editable) {
		this.page.sellName = editable.toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
