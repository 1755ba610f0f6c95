package com.belnedex.game.scene;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.boss.BossLevelInfo;

/**
 * Responsehandler
 */
final class ResponseHandler extends NetErrorHandler {
	final StageScene owner;

	ResponseHandler(StageScene scene) {
		owner = scene;
	}

	@Override
	public final void onSuccess(Response res) {
		// The payload is cast to BossLevelInfo. Any other type throws ClassCastException.
		BossLevelInfo info = (BossLevelInfo) res.getData();
		// "dcd" is the revive countdown in ms the server still counts for the hero; 0 ends the
		// countdown on the next update.
		owner.startReborn(info.countdown);
	}
}
