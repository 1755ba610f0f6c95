/*
 * Handles the reply to a boss revive request: success refreshes player status, zeroes the scene's
 * revive start time, refreshes the UI and ends the scene's revive state, while failure runs the
 * base error handling and then refreshes the UI.
 */
package com.belnedex.game.scene;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

/**
 * 网络重生的回调
 */
final class BossReviveCallback extends NetErrorHandler {
	final StageScene owner;
		
	BossReviveCallback(StageScene scene) {
		owner = scene;
	}
	
	@Override
	public final void onSuccess(Response res) {
		StatusProvider.getInstance().requestStatus();
		owner.rebornStartTime = 0;
		GameActivity.refreshUi();
		owner.stopReborn();
		com.a.a.e.a("每日boss复活", 1, 1.0);
	}
	
	@Override
	public final void onFailure(Response res, Exception e) {
		super.onFailure(res, e);
		GameActivity.refreshUi();
	}
}
