/*
 * Dialog button handler for the role-choice screen that only closes the dialog, whichever button
 * was pressed, without touching the activity.
 */
package com.app.activity;

import android.content.DialogInterface;

final class DismissDialogListener
implements DialogInterface.OnClickListener {
    final ChoiseRoleActivity roleActivity;

    DismissDialogListener(ChoiseRoleActivity roleActivity) {
        this.roleActivity = roleActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
