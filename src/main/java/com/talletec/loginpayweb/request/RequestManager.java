/*
 * Wraps the sign-in server's OAuth2 endpoints as static calls. Each method builds form parameters,
 * sending null arguments as empty strings, and posts them through HttpUtil.postForm to a path
 * under serverUrl. It then reads fields from the JSON reply with JsonTool.getString. Every method
 * catches any exception, prints its stack trace and answers null or false instead of throwing.
 * autoLogin returns nothing and hands the raw reply text to the AppConnect singleton's
 * onAuthLoginResult. serverUrl is a public mutable static that StatisticsManager also reads, so
 * reassigning it moves the requests of both classes.
 */
package com.talletec.loginpayweb.request;

import com.talletec.loginpayweb.config.UserInfoHolder;
import com.talletec.loginpayweb.external.AppConnect;
import sdk.login.HttpUtil;
import com.talletec.loginpayweb.util.JsonTool;
import com.talletec.loginpayweb.util.Logger2;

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

	/**
	 * Returns the whole parsed reply of get_user_info.shtml as postForm gives it, with the fields
	 * argument passed through unchanged; userInfo stays null when the call throws.
	 */
	public static JSONObject fetchUserInfo(String accessToken, String fields) {
		JSONObject userInfo = null;
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("access_token", accessToken == null ? "" : accessToken));
			params.add(new BasicNameValuePair("fields", fields == null ? "" : fields));
			userInfo = HttpUtil.postForm(params, serverUrl + "/oauth2/get_user_info.shtml");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}

	public static void autoLogin(String publicKey, String timestamp, String sign) {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("public_key", publicKey == null ? "" : publicKey));
			params.add(new BasicNameValuePair("timestmp", timestamp == null ? "" : timestamp));
			params.add(new BasicNameValuePair("sign", sign == null ? "" : sign));
			// If postForm yields null, toString throws a NullPointerException that the catch
			// swallows, so onAuthLoginResult is not called; callers get the outcome only through
			// that callback.
			String json = HttpUtil.postForm(params, serverUrl + "/oauth2/auto_login.shtml").toString();
			Logger2.log(TAG, "json=" + json);
			AppConnect.getInstance().onAuthLoginResult(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 刷新access_token，返回服务器返回的result字段
	 */
	public static String refreshToken(String clientId, String refreshToken, String grantType, String clientSecret,
			String scope) {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("client_id", clientId == null ? "" : clientId));
			params.add(new BasicNameValuePair("refresh_token", refreshToken == null ? "" : refreshToken));
			params.add(new BasicNameValuePair("grant_type", grantType == null ? "" : grantType));
			params.add(new BasicNameValuePair("client_secret", clientSecret == null ? "" : clientSecret));
			params.add(new BasicNameValuePair("scope", scope == null ? "" : scope));
			// JsonTool.getString turns a null reply or a missing result key into an empty string,
			// so this method gives "" in those cases and null only when an exception is caught.
			String result = JsonTool
					.getString(
							HttpUtil.postForm(params, serverUrl + "/oauth2/refresh_token.shtml"),
							"result");
			Logger2.log(TAG, "result= " + result);
			return result;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户取消授权
	 */
	public static boolean revokeToken(String accessToken) {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("access_token", accessToken == null ? "" : accessToken));
			String result = JsonTool
					.getString(
							HttpUtil.postForm(params, serverUrl + "/oauth2/revoke_token.shtml"),
							"result");
			// Only the exact text true counts. A JSON boolean true also passes because getString
			// uses toString, while a missing key gives "" and so false.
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
	public static UserInfoHolder fetchTokenInfo(String accessToken) {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("access_token", accessToken == null ? "" : accessToken));
			JSONObject tokenInfo = HttpUtil.postForm(params,serverUrl + "/oauth2/get_token_info.shtml");
			// Missing keys come back as "", never null, so once the request succeeds every slot of
			// the holder is set.
			String isCanAuthentication = JsonTool.getString(tokenInfo, "result");
			String uid = JsonTool.getString(tokenInfo, "uid");
			String uname = JsonTool.getString(tokenInfo, "uname");
			UserInfoHolder userInfo = new UserInfoHolder();
			// result goes into userName, uid into password and uname into code, so readers must
			// take each value from the getter matching that setter.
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
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("client_id", client_id == null ? ""
					: client_id));
			params.add(new BasicNameValuePair("redirect_uri",
					redirect_urt == null ? "" : redirect_urt));
			params.add(new BasicNameValuePair("code", code == null ? "" : code));
			params.add(new BasicNameValuePair("grant_type",
					grant_type == null ? "" : grant_type));
			params.add(new BasicNameValuePair("client_secret",
					client_secret == null ? "" : client_secret));
			JSONObject jso = HttpUtil.postForm(params,
					serverUrl + "/oauth2/access_token.shtml");
			// getString never returns null here, so a reply without access_token yields ""; res is
			// null only when an exception is thrown before this assignment.
			res = JsonTool.getString(jso, "access_token");
			// The token itself is never written to the log; any non-null value, including an empty
			// one, shows as ***.
			Logger2.log(TAG, "access_token =" + (res == null ? null : "***"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}
}
