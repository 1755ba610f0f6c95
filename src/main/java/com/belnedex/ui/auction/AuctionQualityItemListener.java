/*
 * Handles a pick in the quality dropdown: it closes the dropdown, marks the picked option in the
 * adapter, copies the option's text and color to the quality field and stores the index.
 */
package com.belnedex.ui.auction;

import android.view.View;
import android.widget.AdapterView;

final class AuctionQualityItemListener implements AdapterView.OnItemClickListener {
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		page.qualityPopup.popup.dismiss();
		page.qualityAdapter.setHiddenIndex(position);
		OptionItem item = page.qualityAdapter.getOption(page.qualityAdapter.getHiddenIndex());
		page.qualityText.setText(item.text);
		page.qualityText.setTextColor(item.color);
		// requestPage later sends this index minus one.
		page.qualityIndex = page.qualityAdapter.getHiddenIndex();
	}
	
	final AuctionPage page;
	AuctionQualityItemListener(AuctionPage page) {
		this.page = page;
	}
}
