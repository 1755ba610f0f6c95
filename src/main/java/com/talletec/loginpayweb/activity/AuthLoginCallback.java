/*
 * Prints the response string from AppConnect's authLogin, prefixed with "json"; nothing else is
 * done with it.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.AuthLoginCallbackListener;

final class AuthLoginCallback implements AuthLoginCallbackListener {
	private ButtonClickListener buttonListener;
	AuthLoginCallback(ButtonClickListener parentClick) {
	}
	
	public void callback(String response) {
		System.out.println("json"+response);
	}
}
