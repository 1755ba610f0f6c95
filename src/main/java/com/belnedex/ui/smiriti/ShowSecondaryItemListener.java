/*
 * Click handler for the second slot. If LevelDataRunnable has set slotItemFour, it builds a
 * BagTipsPanel from that item's resource name, resId and type, sends a bag request for its id, and
 * hides the footer.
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

final class ShowSecondaryItemListener implements View.OnClickListener {
	final SmiritiDialog screen;

	ShowSecondaryItemListener(SmiritiDialog screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		if (screen.slotItemFour != null) {
			BagTipsPanel view = new BagTipsPanel(screen.context);
			ResInfo res = DataManager.getResInfo(screen.slotItemFour.resId);
			view.itemInfo = new TraderItem(res.name, 0,
					screen.slotItemFour.resId, 0, 0, 0, 0, null,
					screen.slotItemFour.type);
			view.sendBagRequest(screen.slotItemFour.id);
			view.hideFooter();
		} else {
			// With neither slot filled the click is silent. The miriti_null2 toast appears only
			// when the first slot is filled and the second is still empty.
			if (screen.slotItemThree != null) {
				MessageUtils.showToast(screen.context
						.getString(R.string.miriti_null2), Toast.LENGTH_SHORT, 0);
			}
		}
	}
}
