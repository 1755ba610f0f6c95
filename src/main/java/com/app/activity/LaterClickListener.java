/*
 * Negative button of the update dialog; the forced flag comes from the version check's updateType.
 */
package com.app.activity;

import android.content.DialogInterface;

import com.belnedex.utils.ContextUtil;

// "Next time" button: exits on a forced update, otherwise continues
final class LaterClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckCallback callback;
    private final boolean forceUpdate;

    LaterClickListener(UpdateCheckCallback cb, boolean force) { callback = cb; forceUpdate = force; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (forceUpdate) {
            dialog.dismiss();
            ContextUtil.exitGame();
        } else {
            // Continuing means going on to startDrawableCache, the same step taken when the
            // installed version is already current.
            callback.activity.startDrawableCache();
        }
    }
}
