/*
 * Success handler for the skill level request: it posts a RoleSkillRefreshTask to the main thread
 * because that task updates views. Failures keep NetErrorHandler's handling.
 */
package com.belnedex.ui.social;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;

final class RoleSkillRefreshCallback extends NetErrorHandler {
	final RoleSkillView roleSkillView;

	RoleSkillRefreshCallback(RoleSkillView outer) {
		roleSkillView = outer;
	}

	@Override
	public void onSuccess(Response response) {
		ContextUtil.postOnMainThread(new RoleSkillRefreshTask(this, response));
	}
}
