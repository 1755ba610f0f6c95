/*
 * Marks the email field after a -96002 bind reply: the entry is cleared so the used-email hint
 * shows, the text turns red, and the button becomes clickable again.
 */
package com.belnedex.ui.guide;

import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import com.belnedex.uc.R;

final class UsedEmailHintRunnable implements Runnable {
	
	UsedEmailHintRunnable (BindResponseHandler h, EditText e, Button b) {
		owner = h;
		emailField = e;
		button = b;
	}

	@Override
	public final void run () {
		emailField.setHint(owner.owner.owner.context.getString(R.string.ts_used_email_hint));
		emailField.setTextColor(Color.RED);
		emailField.setText("");
		button.setClickable(true);
	}

	private final Button button;

	final BindResponseHandler owner;

	private final EditText emailField;
	
}
