/*
 * Dialog button handler that ends the whole process with System.exit(0), whatever button index it
 * is given.
 */
package sdk.uc;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
	final UCLoginActivity activity;

	ExitClickListener(UCLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}
}
