/*
 * Keeps the sell page's sellCount in step with the count field.
 */
package com.belnedex.ui.auction;

import android.text.Editable;
import android.text.TextWatcher;

import com.belnedex.utils.StringUtils;

final class NumberInputWatcher implements TextWatcher {
	final AuctionSellPage page;

	NumberInputWatcher(AuctionSellPage page) {
		this.page = page;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Blank or non-numeric text, or a value beyond int range, gives 0. SellButtonClickListener
		// rejects any count of 0 or less, including negatives such as "-3".
		if (StringUtils.isBlank(editable.toString())) {
			this.page.sellCount = 0;
		} else {
			try {
				this.page.sellCount = Integer.valueOf(editable.toString());
			} catch (NumberFormatException e) {
				this.page.sellCount = 0;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
