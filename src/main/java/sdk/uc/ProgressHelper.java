/*
 * Holds the one progress dialog that the show and dismiss tasks share; dismissal runs on the
 * activity's UI thread.
 */
package sdk.uc;

import android.app.Activity;
import android.app.ProgressDialog;

public final class ProgressHelper {
	static ProgressDialog progressDialog;
	
	public static void dismissProgress(Activity activity) {
		activity.runOnUiThread(new DismissProgressTask());
	}
}
