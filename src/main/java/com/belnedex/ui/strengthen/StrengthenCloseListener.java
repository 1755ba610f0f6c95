/*
 * Handles the close button: asks the strengthen dialog to hide, then refreshes the main menu
 * through MainMenuView's static refresh.
 */
package com.belnedex.ui.strengthen;

import android.view.View;

import com.belnedex.game.base.MainMenuView;

final class StrengthenCloseListener implements View.OnClickListener {
	final StrengthenPanel panel;

	StrengthenCloseListener(StrengthenPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void onClick(View view) {
		panel.dialog.requestHide();
		MainMenuView.getInstance();
		MainMenuView.refresh();
	}

}
