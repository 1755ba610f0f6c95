/*
 * Network handler for strengthen replies. On success it copies breakCount and breakItemId into the
 * selected slot item's price and sellPrice, stores battlePower as lastFightValue, dismisses the
 * progress dialog and passes the rest to ShowResultRunnable on the UI thread. On failure it
 * dismisses the progress, re-enables the start button and defers to NetErrorHandler.
 */
package com.belnedex.ui.refine;

import android.app.Activity;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.upgrade.StrengthenMsgData;
import com.belnedex.utils.LoginUtil;

final class StrengthenCallback extends NetErrorHandler {
	StrengthenCallback(RefinePage page) {
		super();
		this.page = page;
	}

	@Override
	public final void onSuccess(Response response) {
		StrengthenMsgData data = (StrengthenMsgData) response.getData();
		int sortRank = data.sortRank;
		int playerId = data.playerId;
		int platform = data.platform;
		EquipInfo equip = data.attrs;
		// Only slots 0 to 12 are updated, so a bag selection (14) leaves slotItems unchanged.
		if (page.selectedSlotIndex >= 0 && page.selectedSlotIndex < 13) {
			page.slotItems[page.selectedSlotIndex].price = equip.breakCount;
			page.slotItems[page.selectedSlotIndex].sellPrice = equip.breakItemId;
		}
		page.lastFightValue = equip.battlePower;
		LoginUtil.dismissProgress();
		((Activity) page.context).runOnUiThread(new ShowResultRunnable(this, equip, sortRank, playerId, platform));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		LoginUtil.dismissProgress();
		((Activity) page.context).runOnUiThread(new ResetButtonRunnable(this));
		super.onFailure(response, e);
	}

	final RefinePage page;
}
