/*
 * Runs on the UI thread through SdkConfig.dismissProgress. It dismisses the shared progress dialog
 * if one exists and clears the field, so the next show starts fresh.
 */
package sdk.login;

final class DismissProgressTask implements Runnable {
    DismissProgressTask() {
    }

    @Override
    public final void run() {
        if (SdkConfig.progressDialog != null) {
            SdkConfig.progressDialog.dismiss();
            SdkConfig.progressDialog = null;
        }
    }
}
