/*
 * Click handler for the OK button that dismisses the dialog and then runs the action if there is
 * one, so with a null action it only closes the dialog.
 */
package com.belnedex.utils;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {

    private final Runnable action;
	final DialogRunnable dialog;

    PositiveClickListener(DialogRunnable dialog, Runnable action) {
    	this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (action != null) {
            action.run();
        }
    }
}
