package com.belnedex.game.action;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.game.scene.NpcSprite;
import com.belnedex.utils.ContextUtil;

/**
 * Both outcomes are posted through ContextUtil.postOnMainThread. mode is later used as the id of
 * the monster to remove.
 */
final class NetCallback implements ResponseCallback {
	private final NpcSprite target;

	private final int mode;

	final MapController owner;

	NetCallback(MapController param1, int param2, NpcSprite param3) {
		this.owner = param1;
		this.mode = param2;
		this.target = param3;
	}

	@Override
	public final void onFailure(Response param1, Exception param2) {
		ContextUtil.postOnMainThread(new ErrorDialogRunnable(this, param1));
	}

	@Override
	public final void onSuccess(Response param1) {
		ContextUtil.postOnMainThread(new ResultDialogRunnable(this, param1, this.mode, this.target));
	}
}
