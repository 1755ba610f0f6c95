/*
 * Dialog button handler that dismisses its dialog and takes no other action, whichever button was
 * pressed.
 */
package com.talletec.loginpayweb.activity;

import android.content.DialogInterface;

final class PayDialogDismissListener implements DialogInterface.OnClickListener {
	@SuppressWarnings("unused")
	private PayActivity activity;
	PayDialogDismissListener(PayActivity parent) {
	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
