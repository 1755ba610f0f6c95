/*
 * Receives the raw response string of the automatic login request.
 */
package com.talletec.loginpayweb.callback;

public interface AuthLoginCallbackListener {
	//回调，游戏通过该回调获得登录信息 
	void callback(String callbackString);
}
