/*
 * Marks the email field after a -96003 bind reply: the entry is cleared so the illegal-email hint
 * shows, the text turns red, and the button becomes clickable again.
 */
package com.belnedex.ui.guide;

import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;

import com.belnedex.uc.R;

final class IllegalEmailHintRunnable implements Runnable {
	
	IllegalEmailHintRunnable (BindResponseHandler h, EditText e, Button b) {
		owner = h;
		emailField = e;
		button = b;
	}

	@Override
	public final void run () {
		emailField.setHint(owner.owner.owner.context.getString(R.string.ts_illegal_email));
		emailField.setTextColor(Color.RED);
		emailField.setText("");
		button.setClickable(true);
	}

	private final Button button;

	final BindResponseHandler owner;

	private final EditText emailField;
	
}
