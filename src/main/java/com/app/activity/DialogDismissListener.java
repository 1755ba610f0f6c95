/*
 * Dialog button listener that dismisses the dialog it was clicked on, whichever button it was, and
 * keeps the MenuActivity it was given.
 */
package com.app.activity;

import android.content.DialogInterface;

final class DialogDismissListener implements
		android.content.DialogInterface.OnClickListener {
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	DialogDismissListener(MenuActivity activity) {
		super();
		this.activity = activity;
	}
	final MenuActivity activity;
}
