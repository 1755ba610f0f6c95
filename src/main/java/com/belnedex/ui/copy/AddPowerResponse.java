/*
 * Success handler for the power purchase. It asks for a fresh player status, charges the price
 * quoted in the dialog, advances stageIndex, marks the owner busy and requests the chapter info
 * again.
 */
package com.belnedex.ui.copy;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

class AddPowerResponse extends NetErrorHandler {

	final MainCopyPanel2 owner;

	AddPowerResponse(MainCopyPanel2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		StatusProvider.getInstance().requestStatus();
		// The charge is taken before the increment so it matches the quoted price. With stageIndex
		// 1, 10 is subtracted and the next quote becomes 20.
		owner.power -= (int) (5 * Math.pow(2, owner.stageIndex));
		owner.stageIndex++;
		owner.busy = true;
		
		owner.stageRequest.sendChapterInfoReq(GameState.cachedIdA, GameState.cachedNameB);
	}
}
