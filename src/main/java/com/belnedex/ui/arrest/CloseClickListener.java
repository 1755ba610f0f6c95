/*
 * Handles the reward page's close button by queuing the map menu, refreshing the main menu view,
 * then asking the popup panel to hide.
 */
package com.belnedex.ui.arrest;

import android.view.View;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.action.MapController;

final class CloseClickListener implements View.OnClickListener {
	final RewardThatScreen owner;

	CloseClickListener(RewardThatScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		MapController.getInstance().queueMenu();
		MainMenuView.getInstance();
		MainMenuView.refresh();
		owner.pageHelper.requestHide();
	}
}
