/*
 * Receives strengthen info for the selected equip. It stores the break count, break item id and
 * tipLevel into the panel and dismisses the spinner opened by the slot click. It then hands the
 * reply's EquipInfo to StrengthenResultTask on the UI thread.
 */
package com.belnedex.ui.strengthen;

import android.app.Activity;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.upgrade.StrengthenMsgData;
import com.belnedex.utils.LoginUtil;

final class StrengthenRequestCallback extends NetErrorHandler {
	final StrengthenPanel panel;
	
	StrengthenRequestCallback(StrengthenPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onSuccess(Response response) {
		StrengthenMsgData result = (StrengthenMsgData)response.getData();
		EquipInfo info = result.attrs;
		panel.equips[panel.selected].price = info.breakCount;
		panel.equips[panel.selected].sellPrice = info.breakItemId;
		panel.tipLevel = info.tipLevel;
		LoginUtil.dismissProgress();
		((Activity)panel.context).runOnUiThread(new StrengthenResultTask(this, info));
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		// The spinner is dismissed first, so it never outlives a failed request.
		LoginUtil.dismissProgress();
		super.onFailure(response, e);
	}
}
