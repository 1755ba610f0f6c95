/*
 * Shows the owner's popup window centred on the game activity's main view with no offset;
 * RefreshViewRunnable dismisses it.
 */
package com.belnedex.game.action;

import android.view.Gravity;

import com.belnedex.game.base.GameActivity;

final class ShowPromptRunnable implements Runnable {
	final MapController owner;

	ShowPromptRunnable(MapController owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.popupWindow.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
	}
}
