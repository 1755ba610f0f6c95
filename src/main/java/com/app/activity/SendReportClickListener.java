/*
 * Click handler for the crash screen's send button. It logs the error message under the StoneLog
 * tag, marks the report as sent and shows either a progress message or the sent toast. It then
 * relabels the button as exit.
 */
package com.app.activity;

import android.view.View;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;

final class SendReportClickListener
implements View.OnClickListener {
    final CrashActivity crashActivity;

    SendReportClickListener(CrashActivity crashActivity) {
        this.crashActivity = crashActivity;
    }

    @Override
    public final void onClick(View view) {
        // When both flags are already true, the upload has finished and send was pressed before,
        // so this click exits the game.
        if (this.crashActivity.sending && this.crashActivity.sent) {
            ContextUtil.exitGame();
        }
        LogUtil.debug("StoneLog", this.crashActivity.errorMessage);
        this.crashActivity.sent = true;
        if (!this.crashActivity.sending) {
            this.crashActivity.showMessage(this.crashActivity.getString(R.string.ts_sending));
        } else {
            CrashActivity crashActivity = this.crashActivity;
            MessageUtils.showToast(crashActivity.getString(R.string.ts_sending_success), Toast.LENGTH_SHORT, 0);
        }
        this.crashActivity.sendButton.setText(this.crashActivity.getString(R.string.ts_exit));
    }
}
