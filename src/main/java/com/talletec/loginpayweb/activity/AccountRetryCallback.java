/*
 * Receives the account screen's retry result from AccountCallback and only prints the code, so no
 * further retry follows.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.AccountCallbackListener;

final class AccountRetryCallback implements AccountCallbackListener {
	
	@SuppressWarnings("unused")
	private AccountCallback parentCallback;
	
	AccountRetryCallback(AccountCallback parent) {
	}
	
	public void callback(String code) {
		System.out.println("code2 ="+code);
	}
}
