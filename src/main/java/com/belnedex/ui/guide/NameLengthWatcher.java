/*
 * Checks a name entry after every edit. A name over 10 bytes gets a toast and is cleared, an empty
 * name gets a toast and disables the submit button, and any other length enables it.
 */
package com.belnedex.ui.guide;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.StringUtils;

final class NameLengthWatcher implements TextWatcher {
	
	NameLengthWatcher (NoticeManager m, EditText e, Button b) {
		owner = m;
		emailField = e;
		button = b;
	}

	@Override
	public final void afterTextChanged (Editable s) {
		// count byte length of name
		int nameLength = StringUtils.getByteLength("GBk", s.toString());
		if (nameLength > 10) {
			// name too long, notice user
			MessageUtils.showToast(owner.context.getString(R.string.ts_name_too_long), Toast.LENGTH_SHORT, 0);
			// setText calls this watcher again with an empty name, so clearing also shows the
			// empty-name toast and disables the button.
			emailField.setText("");
			return;
		}
		// This check runs only when the name was not cleared above.
		if (nameLength == 0) {
			// empty, disable button
			MessageUtils.showToast(owner.context.getString(R.string.ts_name_empty), Toast.LENGTH_SHORT, 0);
			button.setEnabled(false);
		} else {
			button.setEnabled(true);
		}
	}

	@Override
	public final void beforeTextChanged (CharSequence s, int start, int count, int after) {}

	@Override
	public final void onTextChanged (CharSequence s, int start, int before, int count) {}

	final NoticeManager owner;

	private final Button button;

	private final EditText emailField;
	
}
