/*
 * Handles the OK button of the failure dialog built in RoleCheckCallback: it closes the dialog,
 * then ends the game through ContextUtil.exitGame.
 */
package com.belnedex.utils;

import android.content.DialogInterface;

final class DialogDismissListener2 implements DialogInterface.OnClickListener {
	final RoleCheckCallback owner;
	DialogDismissListener2(RoleCheckCallback owner) {
		this.owner = owner;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    	ContextUtil.exitGame();
	}
}
