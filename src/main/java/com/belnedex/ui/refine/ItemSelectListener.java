/*
 * Bag selection handler that makes a picked bag item the refine target. Null selections are
 * ignored.
 */
package com.belnedex.ui.refine;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.ui.bag.SelectListener;
import com.belnedex.utils.LogUtil;

final class ItemSelectListener implements SelectListener {
	ItemSelectListener(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onSelect(ItemInfo itemInfo) {
		if (itemInfo != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("select Item info").append(itemInfo.name);
			LogUtil.error("StoneLog", sb.toString());
			// Index 14 marks a bag item rather than an equipped slot. RefreshRunnable checks for
			// 14 to recheck the food text, and UpgradeRunnable checks for it to re-request the bag
			// list.
			page.selectedSlotIndex = 14;
			page.selectedItem = itemInfo;
			page.foodText = page.selectedItem.name;
			page.selectItem(page.selectedItem);
		}
	}

	final RefinePage page;
}
