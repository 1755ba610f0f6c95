/*
 * Receives the star reward data as a StageGroup and hands it to StarRewardPopupTask on the main
 * thread; failures keep the inherited NetErrorHandler behavior.
 */
package com.belnedex.ui.copy;

import com.belnedex.game.stage.StageGroup;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class RewardCallback extends NetErrorHandler {
	
	final  MainCopyPanel owner;

	RewardCallback(MainCopyPanel panel) {
		this.owner = panel;
	}

	@Override
	public final void onSuccess(Response response) {
		final StageGroup groups = (StageGroup) response.getData();
		ContextUtil.postOnMainThread(new StarRewardPopupTask(this, groups));
	}
}
