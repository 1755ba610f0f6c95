/*
 * Applies a layout mode on the UI thread and records it in MainMenuView.layoutMode, even when the
 * mode is unknown. Mode 1 hides the battle skip panel and shows the popups and main frame; mode 2
 * does the reverse. Both then request a redraw of mainView, and any other mode leaves the views
 * unchanged.
 */
package com.belnedex.game.base;

import android.view.View;

import com.belnedex.ui.base.PopupWindowManager;

final class ViewStateRunnable implements Runnable{
	final MainMenuView owner;

	private final int mode;

	ViewStateRunnable(MainMenuView mainMenuView, int mode) {
		this.owner = mainMenuView;
		this.mode = mode;
	}
	
	@Override
	public final void run() {
		MainMenuView.layoutMode = this.mode;
		switch (mode) {
			case 1: {
				owner.battleSkipPanel.setVisible(false);
				PopupWindowManager.getInstance().setVisible(true);
				owner.mainFrame.setVisibility(View.VISIBLE);
				GameActivity.instance.mainView.postInvalidate();
				break;
			}
			case 2: {
				PopupWindowManager.getInstance().setVisible(false);
				owner.mainFrame.setVisibility(View.GONE);
				owner.battleSkipPanel.setVisible(true);
				GameActivity.instance.mainView.postInvalidate();
				break;
			}
			default:
				break;
		}
	}
}
