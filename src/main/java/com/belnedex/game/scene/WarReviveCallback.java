/*
 * Follows the same flow as the boss revive callback, but for the war revive state. Success
 * requests status, zeroes fwarStartTime, refreshes the UI and stops the war revive; failure runs
 * the base handling and then refreshes the UI.
 */
package com.belnedex.game.scene;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * 网络重生的回调
 */
final class WarReviveCallback extends NetErrorHandler {
	final StageScene owner;
		
	WarReviveCallback(StageScene scene) {
		owner = scene;
	}
	
	@Override
	public final void onSuccess(Response res) {
		StatusProvider.getInstance().requestStatus();
		owner.fwarStartTime = 0;
		GameActivity.refreshUi();
		owner.stopFwarReborn();
		com.a.a.e.a("帮派战复活", 1, 1.0);
	}
	
	@Override
	public final void onFailure(Response res, Exception e) {
		super.onFailure(res, e);
		GameActivity.refreshUi();
	}
}
