/*
 * Response callback for an NPC request that moves both outcomes to the main thread: failures to
 * ErrorDialogRunnable, successes to ResultDialogRunnable.
 */
package com.belnedex.game.action;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.game.scene.NpcSprite;
import com.belnedex.utils.ContextUtil;

final class NetCallback implements ResponseCallback {
	private final NpcSprite target;

	/**
	 * Passed on to ResultDialogRunnable, which removes the monster with this id when battleState
	 * is 2.
	 */
	private final int mode;

	final MapController owner;

	NetCallback(MapController owner, int mode, NpcSprite target) {
		this.owner = owner;
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onFailure(Response response, Exception e) {
		ContextUtil.postOnMainThread(new ErrorDialogRunnable(this, response));
	}

	@Override
	public final void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new ResultDialogRunnable(this, response, this.mode, this.target));
	}
}
