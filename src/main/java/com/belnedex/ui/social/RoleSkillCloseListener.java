/*
 * Close handler for the skill panel: it refreshes the main menu, queues action (7, 1) and flushes
 * the queue, then asks the panel's popup to hide.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.settings.ActionQueue;

final class RoleSkillCloseListener implements View.OnClickListener {
	final RoleSkillView roleSkillView;

	RoleSkillCloseListener(RoleSkillView view) {
		roleSkillView = view;
	}

	@Override
	public void onClick(View v) {
		MainMenuView.getInstance();
		MainMenuView.refresh();
		ActionQueue.addAction(7, 1);
		ActionQueue.flush();
		roleSkillView.viewBuilder.requestHide();
	}
}
