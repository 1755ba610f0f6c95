/*
 * Lazily created singleton whose static fetchJson forwards the access token and fields to
 * UserInfoApi.requestUserInfo. It returns the parsed JSON, or null on failure. getInstance uses
 * double-checked creation locked on AppConnect.class.
 */
package sdk.login;

import com.talletec.loginpayweb.external.AppConnect;

import org.json.JSONObject;

public final class UserInfoFetcher {
	private static UserInfoFetcher instance;

	private UserInfoFetcher() {
	}

	public static UserInfoFetcher getInstance() {
		try {
			if (instance == null) {
				synchronized (AppConnect.class) {
					if (instance == null) {
						// 如果对象未被创建,则创建一个新的对象
						instance = new UserInfoFetcher();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	/**
	 * 获得用户信息,并返回Json对象
	 */
	public static JSONObject fetchJson(String AccessToken, String fields) {
		JSONObject jobject = null;
		try {
			new UserInfoApi();
			jobject = UserInfoApi.requestUserInfo(AccessToken, fields);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jobject;
	}
}
