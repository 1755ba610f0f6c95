package com.talletec.loginpayweb.callback;

/**
 * 支付回调接口
 */
public interface PayCallbackListener {
	//回调，游戏通过该回调获得支付结果
	void callback(String callbackString);
}
