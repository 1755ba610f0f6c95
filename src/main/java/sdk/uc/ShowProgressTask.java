/*
 * Replaces the shared progress dialog with a new one that shows the given message and that neither
 * the back key nor an outside touch can cancel.
 */
package sdk.uc;

import android.app.Activity;
import android.app.ProgressDialog;

final class ShowProgressTask implements Runnable {
	private final Activity activity;
	private final String message;

	ShowProgressTask(Activity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		// The old dialog is dismissed first, so it is not left on screen after its only reference
		// is overwritten.
		if (ProgressHelper.progressDialog != null) {
			ProgressHelper.progressDialog.dismiss();
			ProgressHelper.progressDialog = null;
		}
		ProgressHelper.progressDialog = new ProgressDialog(activity);
		ProgressHelper.progressDialog.setCancelable(false);
		ProgressHelper.progressDialog.setCanceledOnTouchOutside(false);
		ProgressHelper.progressDialog.setMessage(this.message);
		ProgressHelper.progressDialog.show();
	}
}
