/*
 * Replaces the shared progress dialog on the UI thread. Any existing dialog is dismissed first,
 * then a new one is built for this activity with the given message and shown. The back key and
 * outside touches cannot cancel it, so it stays until DismissProgressTask runs or another show
 * replaces it.
 */
package sdk.login;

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
        if (SdkConfig.progressDialog != null) {
            SdkConfig.progressDialog.dismiss();
            SdkConfig.progressDialog = null;
        }
        SdkConfig.progressDialog = new ProgressDialog(activity);
        SdkConfig.progressDialog.setCancelable(false);
        SdkConfig.progressDialog.setCanceledOnTouchOutside(false);
        SdkConfig.progressDialog.setMessage(message);
        SdkConfig.progressDialog.show();
    }
}
