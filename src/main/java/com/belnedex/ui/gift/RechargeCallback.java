/*
 * Handles the reply to a recharge or item-use request. Success marks ResultPopupManager visible,
 * shows a toast and passes the ItemUseData to GiftView.showRewardDialog.
 */
package com.belnedex.ui.gift;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.uc.R;
import com.belnedex.ui.battle.ResultPopupManager;
import com.belnedex.utils.MessageUtils;

final class RechargeCallback implements ResponseCallback {
	final GiftView owner;

	RechargeCallback(GiftView owner0) {
		owner = owner0;
	}

	public final void onSuccess(Response response) {
		ResultPopupManager.visible = true;
		MessageUtils.showToast(GiftView.context
				.getString(R.string.ts_access_pls_check), Toast.LENGTH_SHORT, 0);
		owner.showRewardDialog((ItemUseData) response.getData());
	}

	public final void onFailure(Response response, Exception exception) {
		// A failure with no response shows nothing. Otherwise the message and status are joined
		// with no separator, so "Denied" with status -2 shows "Denied-2".
		if (response != null) {
			MessageUtils.showToast((new StringBuilder()).append(
					response.getMessage()).append(response.getStatus())
					.toString(), Toast.LENGTH_SHORT, 0);
		}
	}
}
