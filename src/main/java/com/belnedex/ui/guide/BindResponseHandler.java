/*
 * Handles the network reply to an account-bind submit. Success re-enables the button and, for a
 * non-negative status, closes the notice overlay. Failure either marks the email field for two
 * status codes or resets the button and defers to NetErrorHandler. Widget changes are posted
 * through GameActivity.instance.runOnUiThread.
 */
package com.belnedex.ui.guide;

import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.game.view.NoticePopup;

final class BindResponseHandler extends NetErrorHandler {
	
	BindResponseHandler (AccountBindSubmitListener l, Button b, NoticePopup p, EditText e) {
		owner = l;
		button = b;
		overlay = p;
		emailField = e;
	}

	@Override
	public final void onSuccess (Response response) {
		// restore clickable state
		GameActivity.instance.runOnUiThread(new EnableButtonRunnable(this, button));
		// The progress indicator is dismissed on every success, whether or not the status passes
		// the check below.
		owner.owner.dismissProgress();
		// Any status of zero or above counts as bound; a negative status leaves the overlay open.
		if (response.getStatus() >= 0) {
			// binding success, close this notice
			GameActivity.instance.runOnUiThread(new CloseAndStartRunnable(this, overlay));
		}
	}

	@Override
	public final void onFailure (Response response, Exception e) {
		owner.owner.dismissProgress();
		// A null response skips both status checks and goes straight to the reset path.
		if (response != null) {
			if (response.getStatus() == -96002) {
				MessageUtils.showToast(owner.owner.context.getString(R.string.ts_used_email), Toast.LENGTH_SHORT, 0);
				GameActivity.instance.runOnUiThread(new UsedEmailHintRunnable(this, emailField, button));
				// Returning here skips super.onFailure, so the base handler never processes these
				// two statuses.
				return;
			}
			if (response.getStatus() == -96003) {
				GameActivity.instance.runOnUiThread(new IllegalEmailHintRunnable(this, emailField, button));
				return;
			}
		}
		// set component to old state
		GameActivity.instance.runOnUiThread(new ResetButtonRunnable(this, button));
		super.onFailure(response, e);
	}

	private final NoticePopup overlay;

	final AccountBindSubmitListener owner;

	private final Button button;

	private final EditText emailField;
	
}
