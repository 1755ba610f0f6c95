/*
 * Provider listener that, on each change notification, posts a RoleSkillUpdateTask to the main
 * thread so the panel is redrawn from MallProvider data.
 */
package com.belnedex.ui.social;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.utils.ContextUtil;

final class RoleSkillUpdateListener implements Listener {
	final RoleSkillView roleSkillView;

	RoleSkillUpdateListener(RoleSkillView outer) {
		roleSkillView = outer;
	}

	@Override
	public void onChanged() {
		ContextUtil.postOnMainThread(new RoleSkillUpdateTask(this));
	}
}
