/*
 * Opens a detail popup for the item selected on the sell page and chooses the popup from the
 * item's resource kind. It runs only while the tips button is clickable, and updateButtons allows
 * that only with a selected item.
 */
package com.belnedex.ui.auction;

import android.graphics.Bitmap;
import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.ui.bag.SealSoulTipsPopup;
import com.belnedex.ui.trader.TraderItem;
import com.belnedex.utils.BitmapUtils;

final class ItemDetailClickListener implements View.OnClickListener {
	final AuctionSellPage page;

	ItemDetailClickListener(AuctionSellPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		ItemInfo item = page.selectedItem;
		ResInfo res = DataManager.getResInfo(item.resId);
		// Kinds accepted by ResInfo.isValidGrade give type 2; kinds 4, 5 and 10 give type 3, or
		// type 4 when the resource's x is 19; any other kind opens nothing.
		int type = 0;
		if (ResInfo.isValidGrade(res.kind))
			type = 2;
		else if (res.kind == 4
				|| res.kind == 5
				|| res.kind == 10) {
			if (res.x == 19) {
				type = 4;
			} else
				type = 3;
		}
		if (type == 2) {
			BagTipsPanel itemtip = new BagTipsPanel(GameActivity.instance);
			ResInfo info = DataManager.getResInfo(item.resId);
			Bitmap icon = BitmapUtils.loadDensityBitmap(
 info.getIconFileName());
			// Every numeric field of the TraderItem is zero except the resource id; the footer is
			// hidden before the bag request is sent.
			itemtip.itemInfo = new TraderItem(info.name, 0, item.resId, 0, 0,
					0, 0, icon, item.type);
			itemtip.hideFooter();
			itemtip.sendBagRequest(item.id);
		} else if (type == 3) {
			BagDataStore s = new BagDataStore(GameActivity.instance, null,
					false);
			s.showConsumable(item.resId, item.slot);
			s.showPopup();
		} else if (type == 4) {
			SealSoulTipsPopup sp = new SealSoulTipsPopup(GameActivity.instance);
			sp.requestUse(item.extra, item.slot);
			sp.hideUseLayout();
		}
	}

}
