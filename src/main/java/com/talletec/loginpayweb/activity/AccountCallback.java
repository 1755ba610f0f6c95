/*
 * Handles the account screen's result code: any code except "1", null included, reopens that
 * screen once, and AccountRetryCallback takes the second reply.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.AccountCallbackListener;
import com.talletec.loginpayweb.external.AppConnect;

final class AccountCallback implements AccountCallbackListener {
	private ButtonClickListener buttonListener;
	
	AccountCallback(ButtonClickListener parentClick) {
		this.buttonListener = parentClick;
	}
	
	public void callback(String code) {
		System.out.println("code = "+code);
		if (!"1".equals(code)) {
			// Uses the activity's fields as they stand now, and other buttons may have overwritten
			// them since the account click.
			AppConnect.getInstance().showAccount(buttonListener.activity, buttonListener.activity.fromId, buttonListener.activity.accountId, buttonListener.activity.accountName,
					new AccountRetryCallback(this));
		}
	}
}
