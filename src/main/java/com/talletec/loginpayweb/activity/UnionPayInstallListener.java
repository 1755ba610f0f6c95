/*
 * Dialog button handler that closes the dialog and then asks UPPayAssistEx to install its payment
 * plugin, using PayActivity as the context.
 */
package com.talletec.loginpayweb.activity;

import android.content.DialogInterface;

import com.unionpay.UPPayAssistEx;

final class UnionPayInstallListener implements DialogInterface.OnClickListener {
	private PayActivity activity;
	UnionPayInstallListener(PayActivity parent) {
		this.activity = parent;
	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		UPPayAssistEx.installUPPayPlugin(activity);
	}
}
