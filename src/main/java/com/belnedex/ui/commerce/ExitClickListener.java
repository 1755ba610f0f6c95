/*
 * Leaves the commerce screen by queueing the map menu, refreshing the main menu and asking the
 * view's screen to hide.
 */
package com.belnedex.ui.commerce;

import android.view.View;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.action.MapController;

final class ExitClickListener implements android.view.View.OnClickListener {

	final CommerceView dialog;
	
	ExitClickListener(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View v) {
		MapController.getInstance().queueMenu();
		// The returned instance is discarded; refresh is called statically right after.
		MainMenuView.getInstance();
		MainMenuView.refresh();
		this.dialog.screen.requestHide();
	}
}
