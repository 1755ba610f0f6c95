/*
 * Handler that casts a successful response to EquipInfo and passes it to RefreshRunnable on the
 * owner's activity UI thread; failures use the inherited handling.
 */
package com.belnedex.ui.bag;

import android.app.Activity;

import com.belnedex.game.config.EquipInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RefreshResponseHandler extends NetErrorHandler {
	final BagTipsPanel owner;

	RefreshResponseHandler(BagTipsPanel panel) {
		owner = panel;
	}

	@Override
	public final void onSuccess(Response response) {
		EquipInfo equip = (EquipInfo) response.getData();
		((Activity) owner.context2).runOnUiThread(new RefreshRunnable(this, equip));
	}
}
