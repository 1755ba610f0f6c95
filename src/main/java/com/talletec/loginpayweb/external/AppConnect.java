/*
 * Serves as one shared entry point through which a game logs in, auto-logs in, pays, opens the
 * account center and reports exit. Each show method stores the caller's listener and writes the
 * given id to an encrypted fromid file under the app's storage folder. It then builds a server URL
 * and starts a web activity with it. Strings handed to the matching on…Result method go to the
 * listener stored last. The static helpers wrap RequestManager calls and turn any exception into
 * null or false, and statistics are sent on background threads through ReportTask.
 */
package com.talletec.loginpayweb.external;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;

import com.talletec.loginpayweb.activity.AccountActivity;
import com.talletec.loginpayweb.activity.LoginActivity;
import com.talletec.loginpayweb.activity.PayActivity;
import com.talletec.loginpayweb.callback.AccountCallbackListener;
import com.talletec.loginpayweb.callback.AuthLoginCallbackListener;
import com.talletec.loginpayweb.callback.LoginCallbackListener;
import com.talletec.loginpayweb.callback.PayCallbackListener;
import com.talletec.loginpayweb.config.StorageConstants;
import com.talletec.loginpayweb.config.UserInfoHolder;
import com.talletec.loginpayweb.request.RequestManager;
import com.talletec.loginpayweb.util.AesUtil;
import com.talletec.loginpayweb.util.FileUtil;
import com.talletec.loginpayweb.util.JsonTool;
import com.talletec.loginpayweb.util.Logger2;

import java.io.File;
import java.net.URLEncoder;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AppConnect {

	private final static String TAG = "AppConnect";
	/**
	 * Created lazily by getInstance; the private constructor keeps it the only instance.
	 */
	private static AppConnect instance;
	/**
	 * Static, so it outlives a single call: set by authLogin and showLogin, and read by
	 * onAuthLoginResult to report the login statistic.
	 */
	private static Activity currentActivity;
	/**
	 * Shown by authLogin and dismissed either by a later authLogin or by dismissProgress, which
	 * AutoLoginTask calls when its request ends.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Each listener holds only the one most recently passed in; if an on…Result method runs before
	 * one was set, the call throws inside its try and the result is only printed.
	 */
	private AuthLoginCallbackListener authLoginListener = null;
	private LoginCallbackListener loginListener = null;
	private PayCallbackListener payListener = null;
	private AccountCallbackListener accountListener = null; // 用户中心回调接口

	private AppConnect() {
	}

	/**
	 * 解析返回的token信息，失败时返回null
	 */
	public static UserInfoHolder parseResponse(final String response) {
		UserInfoHolder userInfoHolder = null;
		// Any exception is printed and null returned, so callers must check for null.
		try {
			userInfoHolder = RequestManager.fetchTokenInfo(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfoHolder;
	}

	/**
	 * 请求access_token，失败时返回null
	 */
	public static String encryptParams(final String clientId,
			final String redirectUri, final String code,
			final String grantType, final String clientSecret) {
		String result = null;
		try {
			// Returns the access-token request result unchanged, or null when it threw.
			result = RequestManager.requestAccessToken(clientId, redirectUri, code,
					grantType, clientSecret);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 请求用户资料信息，失败时返回null
	 */
	public static JSONObject postRequest(final String accessToken,
			final String fields) {
		JSONObject result = null;
		try {
			// Returns the user-info JSON from RequestManager, or null when the request threw.
			result = RequestManager.fetchUserInfo(accessToken, fields);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 保存fromid，并在首次运行时上报激活统计
	 * 
	 * @param context
	 * @param fromid
	 */
	private void checkActivation(Activity context, String fromid) {
		try {
			// The fromid is written before the activation check, so it is still saved when the
			// check below fails.
			String fidPath = StorageConstants.storageRoot
					+ context.getPackageName() + File.separator
					+ StorageConstants.fromIdFileName;
			FileUtil fu = new FileUtil();
			fu.writeEncrypted(fromid, fidPath);
			String filename = StorageConstants.storageRoot
					+ context.getPackageName() + File.separator
					+ StorageConstants.activationFileName;
			Logger2.log(TAG, "游戏激活标签保存文件");
			String activation = fu.readFile(filename);
			Logger2.log(TAG, "flag=" + activation);
			// Any value other than "1" counts as not yet activated, so statistic 5 is sent once
			// and the flag is then written as "1" to stop repeats on later runs.
			if (!activation.equals("1")) {// 尚未激活
				reportStat(context, "-1", "5");
				Logger2.log(TAG, "统计5：激活");
				fu.writeEncrypted("1", filename);// 写值
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 在后台线程上报统计数据 statNum: 2--登录成功, 5--激活, 6--退出
	 * 
	 * @param context
	 * @param result
	 * @param statNum
	 */
	private void reportStat(final Activity context, final String result,
			final String statNum) {
		try {
			// Each report gets its own thread, so this returns at once and never learns whether
			// the report succeeded.
			new Thread(new ReportTask(this, context, result, statNum)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 失败时返回null
	 */
	public static String decryptParams(final String clientId,
			final String refreshToken, final String grantType, final String clientSecret,
			final String scope) {
		String result = null;
		try {
			// Passes the refresh-token request through, or returns null when it threw.
			result = RequestManager.refreshToken(clientId, refreshToken, grantType,
					clientSecret, scope);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 检查access_token，失败时返回false
	 */
	public static boolean isValid(String accessToken) {
		boolean result = false;
		try {
			// Returns whatever RequestManager.revokeToken reports for the token, and false if it
			// threw.
			result = RequestManager.revokeToken(accessToken);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取AppConnect实例
	 * 
	 * @return
	 */
	public static AppConnect getInstance() {
		try {
			// The first test skips the lock once the instance exists. The second test, inside the
			// lock, stops two threads that both saw null from creating two instances.
			if (instance == null) {
				synchronized (AppConnect.class) {
					if (instance == null) {
						instance = new AppConnect();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	public final void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				// Clearing the field makes a repeated call, or the one authLogin makes, do
				// nothing.
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void authLogin(Activity activity, boolean isDebugMode,
			String public_key, AuthLoginCallbackListener listener) {
		try {
			Logger2.setDebugMode(isDebugMode);
			currentActivity = activity;
			authLoginListener = listener;

			// A dialog left from an earlier auto-login is dismissed first so that only one is held
			// in the field.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			progressDialog = ProgressDialog.show(activity, null, "自动登录中...");

			// 获取登录信息文件地址
			String path = Environment.getExternalStorageDirectory()
					+ File.separator + StorageConstants.appDirName
					+ File.separator + StorageConstants.userInfoFileName;

			// 读取最后一次登录的用户名和密码
			FileUtil fu = new FileUtil();
			// The pair holds the last user, with the name as the user name and the value as the
			// password.
			BasicNameValuePair bnv = fu.readLastUser(path);
			String name = bnv.getName();
			String password = bnv.getValue();
			Logger2.log(TAG, "name=" + name);
			// 生成签名
			String timestmp = System.currentTimeMillis() + "";
			// The signed text joins name, millisecond timestamp and password in that order; for
			// example name u, time 123 and password p give u123p. The same timestamp goes out with
			// the request so the server can rebuild it.
			String source = name + timestmp + password;
			AesUtil aesUtil = new AesUtil();
			String sign = aesUtil.encrypt(source, "AES_KEY_16_BYTES");
			// 启动线程
			new Thread(new AutoLoginTask(this, public_key, timestmp, sign))
					.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onAuthLoginResult(String s) {
		try {
			// The listener gets the raw response before any parsing, so it still receives it when
			// the JSON below is malformed.
			authLoginListener.callback(s);
			if (s != null) {
				// The content field holds a second JSON text;
				// {"content":"{\"id\":\"42\",\"success\":\"true\"}"} reports login statistic 2
				// with id 42 on currentActivity.
				JSONObject json = new JSONObject(s);
				String content = JsonTool.getString(json, "content");
				JSONObject obj = new JSONObject(content);
				String id = JsonTool.getString(obj, "id");
				String success = JsonTool.getString(obj, "success");
				if (success.equals("true")) {
					reportStat(currentActivity, id, "2");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onLoginResult(String s) {
		try {
			loginListener.callback(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onAccountResult(String s) {
		try {
			accountListener.callback(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void exit(Activity activity, String id) {
		try {
			// Only sends statistic 6 with the given id; no listener or page is involved.
			reportStat(activity, id, "6");
			Logger2.log(TAG, "统计6：退出");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void onPayResult(String s) {
		try {
			payListener.callback(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showAccount(Activity activity, String id, String userId,
			String token, AccountCallbackListener listener) {
		try {
			// Stored before the page opens so that a later onAccountResult can reach it.
			accountListener = listener;
			// 保存fromid
			String fid_path = StorageConstants.storageRoot
					+ activity.getPackageName() + File.separator
					+ StorageConstants.fromIdFileName;
			FileUtil fu = new FileUtil();
			fu.writeEncrypted(id, fid_path);
			// 跳转到账户中心
			String acccountUrl = RequestManager.serverUrl
					+ "/server/usercenter.shtml?fromid=" + id + "&uid="
					+ userId + "&access_token=" + token;
			// The URL carries id as fromid, userId as uid and token as access_token, none of them
			// URL-encoded.
			Logger2.log(TAG, "acccountUrl = " + acccountUrl);
			Intent intent = new Intent(activity, AccountActivity.class);
			// CLEAR_TOP clears activities above an existing AccountActivity in the task instead of
			// adding another one on top; showPay does the same for PayActivity.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("url", acccountUrl);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showLogin(Activity activity, boolean isDebugMode,
			String clientId, String authCode, String value, String scope,
			String state, String code2, String useRegister,
			LoginCallbackListener listener) {
		try {
			// set debug mode
			Logger2.setDebugMode(isDebugMode);
			currentActivity = activity;
			loginListener = listener;

			// 保存fromid
			String fid_path = StorageConstants.storageRoot
					+ activity.getPackageName() + File.separator
					+ StorageConstants.fromIdFileName;
			FileUtil fu = new FileUtil();
			fu.writeEncrypted(clientId, fid_path);

			// 跳转到登录页面
			Intent intent = new Intent(activity, LoginActivity.class);
			// Arguments map by position, not by name: clientId becomes fromid, authCode client_id,
			// value redirect_uri, code2 response_type and useRegister oauth_version. Display is
			// fixed to vscreen, and nothing is URL-encoded.
			String url = RequestManager.serverUrl
					+ "/oauth2/authorization.shtml?fromid=" + clientId
					+ "&client_i" + "d=" + authCode + "&redirec" + "t_uri="
					+ value + "&scope=" + scope + "&state=" + state
					+ "&respons" + "e_type=" + code2 + "&oauth_" + "version="
					+ useRegister + "&display=" + "vscreen";
			Logger2.log(TAG, "url=" + url);
			intent.putExtra("url", url);
			activity.startActivity(intent);

			// 判断此游戏是否需要统计激活数
			try {
				// The activation check runs after the login page has started and in its own try,
				// so a failure here cannot stop the page from opening.
				String fidPath = StorageConstants.storageRoot
						+ activity.getPackageName() + File.separator
						+ StorageConstants.fromIdFileName;
				FileUtil fiu = new FileUtil();
				fiu.writeEncrypted(clientId, fidPath);
				String filename = StorageConstants.storageRoot
						+ activity.getPackageName() + File.separator
						+ StorageConstants.activationFileName;
				Logger2.log(TAG, "游戏激活标签保存文件");
				String activation = fiu.readFile(filename);
				Logger2.log(TAG, "flag=" + activation);
				// Same once-only rule as checkActivation: statistic 5, then the flag is set to
				// "1".
				if (!activation.equals("1")) {// 尚未激活
					reportStat(activity, "-1", "5");
					Logger2.log(TAG, "统计5：激活");
					fiu.writeEncrypted("1", filename);// 写值
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showPay(Activity activity, String id, String clientId,
			String areaId, String areaName, String data, String onlinePay,
			String fromid, String callbackInfo, String appName, float amount,
			PayCallbackListener listener) {
		try {
			payListener = listener;

			// 保存fromid
			String fid_path = StorageConstants.storageRoot
					+ activity.getPackageName() + File.separator
					+ StorageConstants.fromIdFileName;
			FileUtil fu = new FileUtil();
			fu.writeEncrypted(id, fid_path);

			// 跳转到支付页面
			Intent intent = new Intent(activity, PayActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			String url = null;
			// A positive amount chooses the quota endpoint with a fee parameter; for example 6.0
			// appends &fee=6.0, while 0 falls to commitdata with no fee.
			if (amount >= 0.01) {
				// Only areaName and onlinePay are URL-encoded as UTF-8, and a null in either
				// throws, so no page opens. The mapping: id→fromid, clientId→uid, data→sign,
				// fromid→access_token, callbackInfo→roleId, appName→callbackInfo.
				url = RequestManager.serverUrl
						+ "/pay/commitquotadata.shtml?fromid=" + id
						+ "&uid=" + clientId + "&areaId=" + areaId
						+ "&areaName=" + URLEncoder.encode(areaName, "UTF-8") + "&sign=" + data
						+ "&type=" + "3" + "&notifyUrl=" + URLEncoder.encode(onlinePay, "UTF-8")
						+ "&access" + "_token=" + fromid + "&roleId="
						+ callbackInfo + "&callba" + "ckInfo=" + appName
						+ "&clientType=" + "1" + "&fee=" + amount;
			} else {
				url = RequestManager.serverUrl
						+ "/pay/commitdata.shtml?fromid=" + id + "&uid="
						+ clientId + "&areaId=" + areaId + "&areaName="
						+ URLEncoder.encode(areaName, "UTF-8") + "&sign=" + data + "&type=" + "3"
						+ "&notifyUrl=" + URLEncoder.encode(onlinePay, "UTF-8") + "&access"
						+ "_token=" + fromid + "&roleId=" + callbackInfo
						+ "&callba" + "ckInfo=" + appName + "&clientType="
						+ "1";
			}
			Logger2.log(TAG, "url=" + url);
			intent.putExtra("url", url);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
