/*
 * Final handler for a retried payment: prints the second result code and starts no further
 * attempt.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.PayCallbackListener;

final class PayRetryCallback implements PayCallbackListener {
	@SuppressWarnings("unused")
	private PayCallback parentCallback;
	PayRetryCallback(PayCallback parent) {
	}
	public void callback(String code) {
		System.out.println("code2 = "+code);
	}
}
