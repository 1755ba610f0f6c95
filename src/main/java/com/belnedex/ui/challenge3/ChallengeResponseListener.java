/*
 * Receives a challenge result and posts its BattleStats to ChallengeResultRunnable on the main
 * thread, where the fog screen's views are changed. Failures are ignored.
 */
package com.belnedex.ui.challenge3;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.net.req.challenge.BattleStats;
import com.belnedex.utils.ContextUtil;

final class ChallengeResponseListener implements ResponseCallback {

	final ChallengeFogScreen owner;

	ChallengeResponseListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	public void onSuccess(Response response) {
		BattleStats battleStats = (BattleStats) response.getData();
		ContextUtil.postOnMainThread(new ChallengeResultRunnable(this,
				battleStats));
	}

	public void onFailure(Response response, Exception exception) {
	}
}
