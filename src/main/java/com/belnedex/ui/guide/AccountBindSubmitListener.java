/*
 * Checks the typed email and password when the bind button is tapped. If they pass, it disables
 * the button, shows a progress dialog through NoticeManager and sends a bind request. The response
 * goes to a BindResponseHandler built from this listener, the button, the popup and the email
 * field.
 */
package com.belnedex.ui.guide;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.ItemUseRequest2;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.game.view.NoticePopup;

/**
 * 账号绑定提交监听器
 */
final class AccountBindSubmitListener implements View.OnClickListener {
	final NoticeManager	owner;
	private final EditText		emailInput;
	private final Button		button;
	private final NoticePopup	popup;
	private final EditText		passwordInput;

	AccountBindSubmitListener(NoticeManager owner, EditText emailInput, EditText passwordInput, Button button,
			NoticePopup popup) {
		this.owner = owner;
		this.emailInput = emailInput;
		this.passwordInput = passwordInput;
		this.button = button;
		this.popup = popup;
	}

	public final void onClick(View v) {
		String mail = this.emailInput.getText().toString().trim();
		String password = this.passwordInput.getText().toString().trim();
		// Both fields are trimmed first, so input made only of spaces counts as empty.
		if ("".equals(mail) || mail == null || "".equals(password) || password == null) {
			MessageUtils.showToast(this.owner.context.getString(R.string.ts_empty_email), Toast.LENGTH_SHORT, 0);
		} else if (password.length() < 6 || password.length() > 14) {
			// The trimmed password must be 6 to 14 characters long; for example, 5 or 15
			// characters gets this toast and nothing is sent.
			MessageUtils.showToast(this.owner.context.getString(R.string.ts_error_password), Toast.LENGTH_SHORT, 0);
		} else {
			// Clicks are turned off before the request goes out, so a second tap cannot send a
			// second bind.
			this.button.setClickable(false);
			ItemUseRequest2 bindRequest = new ItemUseRequest2(new BindResponseHandler(this, this.button,
					this.popup, this.emailInput));
			this.owner.showProgress(this.owner.context.getString(R.string.ts_transmiting));
			bindRequest.sendEmailBind(GameState.cachedIdA, GameState.cachedNameB, mail, password);
		}
	}
}
