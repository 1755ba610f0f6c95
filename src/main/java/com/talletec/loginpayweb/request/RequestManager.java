package com.talletec.loginpayweb.request;

import com.talletec.loginpayweb.config.UserInfoHolder;
import com.talletec.loginpayweb.external.AppConnect;
import sdk.login.HttpUtil;
import com.talletec.loginpayweb.util.JsonTool;
import com.talletec.loginpayweb.util.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 和服务器的交互数据工具类
 */
public final class RequestManager {
	private static final String TAG = "RequestManager";
	/** Address of the SDK's sign-in server; every HTTP request of the SDK goes to a path under it. */
	public static String serverUrl = "https://api.login.example/server";

	public static JSONObject fetchUserInfo(String paramString1, String paramString2) {
		JSONObject localJSONObject = null;
		try {
			List<BasicNameValuePair> localList = new ArrayList<BasicNameValuePair>();
			localList.add(new BasicNameValuePair("access_token", paramString1 == null ? "" : paramString1));
			localList.add(new BasicNameValuePair("fields", paramString2 == null ? "" : paramString2));
			localJSONObject = HttpUtil.postForm(localList, serverUrl + "/oauth2/get_user_info.shtml");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return localJSONObject;
	}

	public static void autoLogin(String paramString1, String paramString2, String paramString3) {
		try {
			List<BasicNameValuePair> r3 = new ArrayList<BasicNameValuePair>();
			r3.add(new BasicNameValuePair("public_key", paramString1 == null ? "" : paramString1));
			r3.add(new BasicNameValuePair("timestmp", paramString2 == null ? "" : paramString2));
			r3.add(new BasicNameValuePair("sign", paramString3 == null ? "" : paramString3));
			String json = HttpUtil.postForm(r3, serverUrl + "/oauth2/auto_login.shtml").toString();
			DebugLogger.log(TAG, "json=" + json);
			AppConnect.getInstance().onAuthLoginResult(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 刷新access_token，返回服务器返回的result字段
	 */
	public static String refreshToken(String paramString1, String paramString2, String paramString3, String paramString4,
			String paramString5) {
		try {
			List<BasicNameValuePair> r0 = new ArrayList<BasicNameValuePair>();
			r0.add(new BasicNameValuePair("client_id", paramString1 == null ? "" : paramString1));
			r0.add(new BasicNameValuePair("refresh_token", paramString2 == null ? "" : paramString2));
			r0.add(new BasicNameValuePair("grant_type", paramString3 == null ? "" : paramString3));
			r0.add(new BasicNameValuePair("client_secret", paramString4 == null ? "" : paramString4));
			r0.add(new BasicNameValuePair("scope", paramString5 == null ? "" : paramString5));
			String result = JsonTool
					.getString(
							HttpUtil.postForm(r0, serverUrl + "/oauth2/refresh_token.shtml"),
							"result");
			DebugLogger.log(TAG, "result= " + result);
			return result;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户取消授权
	 */
	public static boolean revokeToken(String paramString) {
		try {
			List<BasicNameValuePair> r0 = new ArrayList<BasicNameValuePair>();
			r0.add(new BasicNameValuePair("access_token", paramString == null ? "" : paramString));
			String result = JsonTool
					.getString(
							HttpUtil.postForm(r0, serverUrl + "/oauth2/revoke_token.shtml"),
							"result");
			if ("true".equals(result)) {
				return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 查询access_token的信息，返回其中的result、uid和uname
	 */
	public static UserInfoHolder fetchTokenInfo(String paramString) {
		try {
			List<BasicNameValuePair> localList = new ArrayList<BasicNameValuePair>();
			localList.add(new BasicNameValuePair("access_token", paramString == null ? "" : paramString));
			JSONObject localJSONObject = HttpUtil.postForm(localList,serverUrl + "/oauth2/get_token_info.shtml");
			String isCanAuthentication = JsonTool.getString(localJSONObject, "result");
			String uid = JsonTool.getString(localJSONObject, "uid");
			String uname = JsonTool.getString(localJSONObject, "uname");
			UserInfoHolder userInfo = new UserInfoHolder();
			userInfo.setUserName(isCanAuthentication);
			userInfo.setPassword(uid);
			userInfo.setCode(uname);
			return userInfo;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户根据client_id redirect_urt code获取access_token
	 */
	public static String requestAccessToken(String client_id,
			String redirect_urt, String code, String grant_type,
			String client_secret) {
		String res = null;
		try {
			List<BasicNameValuePair> r0 = new ArrayList<BasicNameValuePair>();
			r0.add(new BasicNameValuePair("client_id", client_id == null ? ""
					: client_id));
			r0.add(new BasicNameValuePair("redirect_uri",
					redirect_urt == null ? "" : redirect_urt));
			r0.add(new BasicNameValuePair("code", code == null ? "" : code));
			r0.add(new BasicNameValuePair("grant_type",
					grant_type == null ? "" : grant_type));
			r0.add(new BasicNameValuePair("client_secret",
					client_secret == null ? "" : client_secret));
			JSONObject jso = HttpUtil.postForm(r0,
					serverUrl + "/oauth2/access_token.shtml");
			res = JsonTool.getString(jso, "access_token");
			DebugLogger.log(TAG, "access_token =" + (res == null ? null : "***"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
}
