/*
 * Shows the tips panel for the selected item. It builds a TraderItem from the resource name, resId
 * and type, with the other fields zero or null, then requests that item's bag data and hides the
 * footer. Without a selection it does nothing.
 */
package com.belnedex.ui.refine;

import android.view.View;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.ui.bag.BagTipsPanel;

final class TipClick implements View.OnClickListener {
	TipClick(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		if (page.selectedItem != null) {
			BagTipsPanel panel = new BagTipsPanel(page.context);
			ResInfo info = DataManager.getResInfo(page.selectedItem.resId);
			panel.itemInfo = new com.belnedex.ui.trader.TraderItem(info.name, 0, page.selectedItem.resId, 0, 0, 0, 0, null, page.selectedItem.type);
			panel.sendBagRequest(page.selectedItem.id);
			panel.hideFooter();
		}
	}

	final RefinePage page;
}
