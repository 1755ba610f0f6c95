/*
 * Shows a MessageBox popup centred over GameActivity.instance.mainView; MessageBox.show() posts it
 * to the main thread.
 */
package com.game.view;

import android.view.Gravity;

import com.belnedex.game.base.GameActivity;

final class ShowMessageTask implements Runnable {
	final MessageBox owner;

	ShowMessageTask(final MessageBox owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.popup.showAtLocation(GameActivity.instance.mainView,
				Gravity.CENTER, 0, 0);
	}
}
