/*
 * Click handler for the first slot. If the first-pick reply has set slotItemThree, it builds a
 * BagTipsPanel with a TraderItem made from the item's resource name, resId and type, sends a bag
 * request for the item's id, and hides the footer. Otherwise it shows the miriti_null1 toast.
 */
package com.belnedex.ui.smiriti;

import android.view.View;
import android.widget.Toast;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.ui.trader.TraderItem;
import com.belnedex.utils.MessageUtils;

final class ShowPrimaryItemListener implements View.OnClickListener {
	final SmiritiDialog screen;

	ShowPrimaryItemListener(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		if (screen.slotItemThree != null) {
			BagTipsPanel view = new BagTipsPanel(screen.context);
			ResInfo res = DataManager.getResInfo(screen.slotItemThree.resId);
			view.itemInfo = new TraderItem(res.name, 0,
					screen.slotItemThree.resId, 0, 0, 0, 0, null,
					screen.slotItemThree.type);
			view.sendBagRequest(screen.slotItemThree.id);
			view.hideFooter();
		} else {
			MessageUtils.showToast(screen.context
					.getString(R.string.miriti_null1), Toast.LENGTH_SHORT, 0);
		}
	}
}
