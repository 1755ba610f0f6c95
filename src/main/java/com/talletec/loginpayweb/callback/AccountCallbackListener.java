package com.talletec.loginpayweb.callback;

/**
 * 账户中心回调接口
 */
public interface AccountCallbackListener {
	//回调，游戏通过该回调获得账户中心的结果
	void callback(String callbackString);
}
