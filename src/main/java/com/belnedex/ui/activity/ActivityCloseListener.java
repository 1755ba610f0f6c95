/*
 * Refreshes the main menu when the PopupPanel it is registered on calls onEvent, after fetching
 * the MainMenuView singleton.
 */
package com.belnedex.ui.activity;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.ui.base.EventListener;

/**
 * 关闭监听器
 */
final class ActivityCloseListener implements EventListener {
	final ActivityView owner;

	ActivityCloseListener(ActivityView instance) {
		this.owner = instance;
	}

	@Override
	public final void onEvent() {
		MainMenuView.getInstance();
		MainMenuView.refresh();
	}
}
