/*
 * Shows details for a resource id when it is tapped, except for -1 and -2, which do nothing. Every
 * other id builds a new tip panel and bag store and looks up the ResInfo. Equipment sends a bag
 * request with the footer hidden, and anything else opens the consumable popup.
 */
package com.belnedex.ui.gift;

import android.view.View;

import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;

final class ItemClickListener implements android.view.View.OnClickListener {
	public ItemClickListener(GiftView owner0, int i) {
		owner = owner0;
		itemId = i;
	}

	int itemId;
	final GiftView owner;

	public final void onClick(View view) {
		boolean flag;
		ResInfo item;
		if (itemId == -1) {
			flag = true;
		} else {
			flag = false;
		}
		if (itemId == -2) {
			// OR-ing with true sets the flag, so either -1 or -2 skips the lookup.
			flag |= true;
		}
		if (!flag) {
			BagTipsPanel dialog;
			BagDataStore bagdialog;
			dialog = new BagTipsPanel(GiftView.context);
			bagdialog = new BagDataStore(GiftView.context, null, false);
			item = DataManager.getResInfo(itemId);
			if (ResInfo.isValidGrade(item.kind)) {
				dialog.sendBagRequest(item.id);
				dialog.hideFooter();
			} else {
				bagdialog.closePopup();
				bagdialog.showConsumable(item.id);
			}
		}
	}
}
