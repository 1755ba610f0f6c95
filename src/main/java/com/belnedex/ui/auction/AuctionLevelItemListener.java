/*
 * Handles a pick in the level dropdown: it closes the dropdown, marks the picked option in the
 * adapter, copies the option's text and color to the level field and stores the index that the
 * next search sends.
 */
package com.belnedex.ui.auction;

import android.view.View;
import android.widget.AdapterView;

final class AuctionLevelItemListener implements AdapterView.OnItemClickListener {
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		page.levelPopup.popup.dismiss();
		page.levelAdapter.setHiddenIndex(position);
		// The option is read back through getHiddenIndex, so the label and levelIndex follow
		// whatever index the adapter actually kept.
		OptionItem item = page.levelAdapter.getOption(page.levelAdapter.getHiddenIndex());
		page.levelText.setText(item.text);
		page.levelText.setTextColor(item.color);
		page.levelIndex = page.levelAdapter.getHiddenIndex();
	}
	
	final AuctionPage page;
	AuctionLevelItemListener(AuctionPage page) {
		this.page = page;
	}
}
