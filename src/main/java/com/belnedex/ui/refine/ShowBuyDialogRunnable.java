/*
 * Main-thread step for a failed upgrade. It hides the wow icon and re-enables the start button,
 * then, only for status -1225, shows a dialog whose buy button leads to the mall through
 * BuyLockListener.
 */
package com.belnedex.ui.refine;

import android.view.View;

import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class ShowBuyDialogRunnable implements Runnable {
	ShowBuyDialogRunnable(UpgradeCallback callback, Response response) {
		this.callback = callback;
		this.response = response;
	}

	@Override
	public final void run() {
		callback.page.wowIcon.setVisibility(View.GONE);
		callback.page.startButton.setClickable(true);
		// -1225: not enough lock items, offer to buy more
		if (response != null && response.getStatus() == -1225) {
			MessageBox dialog = new MessageBox(callback.page.context);
			dialog.setMessage(callback.page.context.getString(R.string.ts_lock_not_enough));
			dialog.addMiddleTextButton(callback.page.context.getString(R.string.ts_buy), new BuyLockListener(this, dialog));
			dialog.show();
		}
	}

	final UpgradeCallback callback;
	private final Response response;
}
