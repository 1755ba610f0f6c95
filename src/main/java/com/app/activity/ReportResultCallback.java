/*
 * Completion callback for the crash-report upload, where success and failure run the same steps.
 * Each marks sending as true, hides the progress dialog and, if the user has already pressed send,
 * shows the sent toast.
 */
package com.app.activity;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ReportResultCallback
implements ResponseCallback {
    final CrashActivity crashActivity;

    ReportResultCallback(CrashActivity crashActivity) {
        this.crashActivity = crashActivity;
    }

    @Override
    public final void onFailure(Response response, Exception exception) {
        // SendReportClickListener reads this flag: once it is true, a further click shows the
        // toast directly, or exits if send was already pressed.
        this.crashActivity.sending = true;
        this.crashActivity.hideProgress();
        if (this.crashActivity.sent) {
            CrashActivity crashActivity = this.crashActivity;
            MessageUtils.showToast(crashActivity.getString(R.string.ts_sending_success), Toast.LENGTH_SHORT, 0);
        }
    }

    @Override
    public final void onSuccess(Response response) {
        this.crashActivity.sending = true;
        this.crashActivity.hideProgress();
        if (this.crashActivity.sent) {
            CrashActivity crashActivity = this.crashActivity;
            MessageUtils.showToast(crashActivity.getString(R.string.ts_sending_success), Toast.LENGTH_SHORT, 0);
        }
    }
}
