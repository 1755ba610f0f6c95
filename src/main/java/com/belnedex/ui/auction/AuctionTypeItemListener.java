/*
 * Handles a pick in the type dropdown: it closes the dropdown, marks the picked option in the
 * adapter, copies the option's text and color to the type field and stores the index that the next
 * search sends.
 */
package com.belnedex.ui.auction;

import android.view.View;
import android.widget.AdapterView;

final class AuctionTypeItemListener implements AdapterView.OnItemClickListener {
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		page.typePopup.popup.dismiss();
		page.typeAdapter.setHiddenIndex(position);
		OptionItem item = page.typeAdapter.getOption(page.typeAdapter.getHiddenIndex());
		page.typeText.setText(item.text);
		page.typeText.setTextColor(item.color);
		page.typeIndex = page.typeAdapter.getHiddenIndex();
	}
	
	final AuctionPage page;
	AuctionTypeItemListener(AuctionPage page) {
		this.page = page;
	}
}
