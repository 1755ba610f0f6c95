/*
 * Closes the progress dialog that ProgressHelper holds, if one exists, and clears that shared
 * reference.
 */
package sdk.uc;

final class DismissProgressTask implements Runnable {
	@Override
	public final void run() {
		if (ProgressHelper.progressDialog != null) {
			ProgressHelper.progressDialog.dismiss();
			ProgressHelper.progressDialog = null;
		}
	}
}
