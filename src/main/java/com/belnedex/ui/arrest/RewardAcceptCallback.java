/*
 * Handles a successful accept request by re-requesting map data and, when targetId is nonzero,
 * resending loadRequest, whose RewardInfoCallback stores the new list and redraws the page.
 */
package com.belnedex.ui.arrest;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RewardAcceptCallback extends NetErrorHandler {
	final RewardThatScreen owner;

	RewardAcceptCallback(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(Response response) {
		MapProvider.getInstance().requestMap();

		if (owner.targetId != 0) {
			owner.loadRequest.sendMultiBattle(GameState.cachedIdA,
					GameState.cachedNameB, owner.targetId);
		}

	}

}
