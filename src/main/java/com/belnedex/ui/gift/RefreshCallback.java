/*
 * On success it sends the daily progress check again, requests the item list again, and shows a
 * result message built from the selectedIndex and subtitle that the click listeners stored.
 */
package com.belnedex.ui.gift;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.ui.battle.ResultPopupManager;

final class RefreshCallback extends NetErrorHandler
{
	final DailyScheduleDialog owner;

	RefreshCallback(DailyScheduleDialog dialog) {
		owner = dialog;
	}

	@Override
	public void onSuccess(Response resp) {
		// reset the data
		owner.progressRequest.sendDailyCheck(GameState.cachedIdA, GameState.cachedNameB);
		ItemProvider.getInstance().requestItems();
		ResultPopupManager.getInstance().showMessage(owner.selectedIndex, owner.subtitle);
	}
}
