/*
 * Applies a bag selection to the sell page. It stores the item and updates the buttons, then
 * either resets the form when nothing is selected or shows the item's name and its full stack
 * count.
 */
package com.belnedex.ui.auction;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.ui.bag.SelectListener;

final class SellBagSelectListener implements SelectListener {
	final AuctionSellPage page;

	SellBagSelectListener(AuctionSellPage page) {
		this.page = page;
	}

	@Override
	public final void onSelect(ItemInfo itemInfo) {
		this.page.selectedItem = itemInfo;
		this.page.updateButtons();
		if (itemInfo == null) {
			this.page.resetSellForm();
		} else {
			ResInfo r = DataManager.getResInfo(itemInfo.resId);
			int colorMode = -1;
			// Quality 2, for example, colors the name rgb(0,156,255); qualities outside 0 to 5
			// pass -1.
			if (itemInfo.quality >= 0 && itemInfo.quality <= 5) {
				colorMode = this.page.bagColors[itemInfo.quality];
			}
			this.page.showMessage(r.name, colorMode);
			// Setting this text fires NumberInputWatcher, so sellCount becomes the whole stack.
			this.page.numberInput.setText(new StringBuilder()
					.append(itemInfo.stack).toString());
		}
	}

}
