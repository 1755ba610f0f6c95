package com.talletec.loginpayweb.callback;

/**
 * 获取登录信息回调接口
 */
public interface LoginCallbackListener {
	//回调，游戏通过该回调获得登录信息 
	void callback(String callbackString);
}
