/*
 * Handles the role skill info request sent by RoleSkillNettingListener. Success posts a
 * RoleSkillRequestTask to the main thread, and that task dismisses the progress indicator. Failure
 * runs NetErrorHandler's handling and then dismisses the indicator here.
 */
package com.belnedex.ui.social;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LoginUtil;

final class RoleSkillRequestCallback extends NetErrorHandler {
	final RoleSkillView roleSkillView;

	RoleSkillRequestCallback(RoleSkillView outer) {
		roleSkillView = outer;
	}

	@Override
	public void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new RoleSkillRequestTask(this, response));
	}

	@Override
	public void onFailure(Response response, Exception ex) {
		super.onFailure(response, ex);
		LoginUtil.dismissProgress();
	}
}
