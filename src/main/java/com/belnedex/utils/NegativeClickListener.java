/*
 * Click handler for the negative button that dismisses the dialog and then runs its action;
 * DialogRunnable attaches it only when that action is non-null.
 */
package com.belnedex.utils;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
	private final Runnable action;
	final DialogRunnable dialog;
	
    NegativeClickListener(DialogRunnable dialog, Runnable action) {
    	this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        action.run();
    }
}
