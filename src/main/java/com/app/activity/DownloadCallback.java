/*
 * Network channel for the APK download started by DownloadConfirmListener, reaching the menu
 * activity through confirmListener.updateCheck. Progress updates the activity's bar and status
 * text. Success opens the package installer on the downloaded file and finishes the activity, and
 * failure offers a dialog to retry or exit.
 */
package com.app.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.belnedex.game.data.ServerRecord;
import com.belnedex.net.core.NetChannel;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;

import java.io.File;

// Shows download progress and installs the downloaded APK
final class DownloadCallback extends NetChannel {
    final DownloadConfirmListener confirmListener;
    /**
     * The same record whose name, address and channel the download was started with; the retry
     * button replays the download from it.
     */
    private final ServerRecord downloadInfo;

    DownloadCallback(DownloadConfirmListener cl, ServerRecord info) {
        super();
        confirmListener = cl;
        downloadInfo = info;
    }

    @Override
    public final void onFailure(int errorNo, String msg) {
        LogUtil.error("StoneLog", "errorNo " + errorNo + " msg" + msg);
        AlertDialog.Builder dialog = new AlertDialog.Builder(confirmListener.updateCheck.activity);
        dialog.setMessage(confirmListener.updateCheck.activity.getString(R.string.ts_network_error));
        dialog.setCancelable(false);
        dialog.setPositiveButton(R.string.ok, new RetryClickListener(this, downloadInfo));
        dialog.setNegativeButton(R.string.ts_next_time, new ExitClickListener(this));
        // The dialog is not shown directly; a runnable that creates and shows it is posted to the
        // main thread.
        ContextUtil.postOnMainThread(new ShowDialogRunnable(this, dialog));
    }

    @Override
    public final void onProgress(long total, long done) {
        // Sizes are longs cast to int for the bar, and the maximum is reset only when the reported
        // total differs from it.
        if (confirmListener.updateCheck.activity.progressBar.getMax() != total) {
            confirmListener.updateCheck.activity.progressBar.setMax((int) total);
        }
        confirmListener.updateCheck.activity.progressBar.setProgress((int) done);
        // Integer division by 1024 gives whole kilobytes, so 5,242,880 of 10,485,760 bytes reads
        // 5120KB/10240KB.
        confirmListener.updateCheck.activity.statusText.setText(new StringBuilder()
                .append(confirmListener.updateCheck.activity.getString(R.string.ts_updating))
                .append(done / 1024L).append("KB/").append(total / 1024L).append("KB").toString());
    }

    @Override
    public final void onSuccess(Object data) {
        // The success data is cast to the saved File, and the VIEW intent with the APK MIME type
        // hands it to the installer.
        File apkFile = (File) data;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        confirmListener.updateCheck.activity.startActivity(intent);
        confirmListener.updateCheck.activity.finish();
    }
}
