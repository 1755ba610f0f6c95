/*
 * Collects device details from an Activity: a stored from-id read through FileUtil, the phone
 * number, model, a carrier code, a network code, an OS string, SD card state and screen size. It
 * logs each one and posts them with the caller's uid and type to /addlog/log.shtml under
 * RequestManager.serverUrl. collectAndReport does the gathering and returns the answer of the
 * static reportLog. Any exception while gathering skips the report and yields false. A report
 * counts as accepted only when the reply's code field equals 1009.
 */
package com.talletec.loginpayweb.request;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.talletec.loginpayweb.config.StorageConstants;
import com.talletec.loginpayweb.util.DeviceUtils;
import com.talletec.loginpayweb.util.FileUtil;
import sdk.login.HttpUtil;
import com.talletec.loginpayweb.util.JsonTool;
import com.talletec.loginpayweb.util.Logger2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 统计设备相关信息并上报
 */
public final class StatisticsManager {

	private static final String TAG = "StatisticsManager";

	/**
	 * 收集信息类
	 */
	public final boolean collectAndReport(final Activity activity,
			String uid, String type) {
		String fromid = "";
		String mobile = "";
		String phonetype = "";
		String operators = "";
		String net = "";
		String sysversion = "";
		String ishasSD = "";
		String screen = "";
		try {
			// No separator is added between storageRoot and the package name, so storageRoot has
			// to end with one for the package name to act as a folder.
			String fileName = StorageConstants.storageRoot
					+ activity.getPackageName() + File.separator
					+ StorageConstants.fromIdFileName;
			FileUtil fileUtil = new FileUtil();
			// readFile decrypts the file's content and answers null when external storage is not
			// mounted or decryption fails; reportLog then sends null as an empty string.
			fromid = fileUtil.readFile(fileName); // FromID
			mobile = DeviceUtils.getMobile((Context) activity);
			phonetype = android.os.Build.MODEL; // 手机型号
			TelephonyManager telephonyManager = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			String operatorName = telephonyManager.getNetworkOperatorName(); // 运营商
			String mobileString = "移动", telecomString = "电信", unicomString = "联通";
			int mobileIndex = operatorName.indexOf(mobileString);
			int telecomIndex = operatorName.indexOf(telecomString);
			int unicomIndex = operatorName.indexOf(unicomString);
			// The checks run in the order 移动, 联通, 电信, so a name holding 联通 gives 2 and an
			// unmatched or empty name gives 4.
			if (mobileIndex != -1) {
				operators = "1";
			} else if (unicomIndex != -1) {
				operators = "2";
			} else if (telecomIndex != -1) {
				operators = "3";
			} else {
				operators = "4";
			}
			// 网络类型
			ConnectivityManager connectivityManager = (ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			android.net.NetworkInfo mobileInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// A device without a mobile radio has no mobile NetworkInfo, so the guard leaves
			// mobileState null and control falls through to the Wi-Fi check.
			State mobileState = mobileInfo == null ? null : mobileInfo.getState();
			State wifiState = connectivityManager.getNetworkInfo(
					ConnectivityManager.TYPE_WIFI).getState();
			// Mobile data wins over Wi-Fi: when both are connected or connecting, the mobile
			// branch runs and net becomes 1 or 2, never 3.
			if (mobileState == State.CONNECTED
					|| mobileState == State.CONNECTING) {
				int subType = connectivityManager.getActiveNetworkInfo()
						.getSubtype();
				// The five listed subtypes map to 1; every other subtype maps to 2.
				switch (subType) {
				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_EVDO_B:
					net = "1"; // 3G
					break;
				default:
					net = "2"; // 其它网络
					break;
				}
			} else {
				if (wifiState == State.CONNECTED || wifiState == State.CONNECTING) {
					net = "3"; // WIFI
				} else {
					net = "4"; // 未联网
				}
			}
			// The four parts are joined with no separator, so model X1, SDK 19 and release 4.4
			// give X119X14.4.
			sysversion = android.os.Build.MODEL + android.os.Build.VERSION.SDK
					+ android.os.Build.MODEL + android.os.Build.VERSION.RELEASE; // android os版本
			ishasSD = DeviceUtils.getSdCardState(activity);
			DisplayMetrics dm = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Width and height in pixels joined by an asterisk, for example 1080*1920.
			screen = dm.widthPixels + "*" + dm.heightPixels;
			Logger2.log(TAG, "fromid=" + fromid);
			Logger2.log(TAG, "mobile=" + mobile);
			Logger2.log(TAG, "phonetype=" + phonetype);
			Logger2.log(TAG, "operators=" + operators);
			Logger2.log(TAG, "net=" + net);
			Logger2.log(TAG, "sysversion=" + sysversion);
			Logger2.log(TAG, "ishasSD=" + ishasSD);
			Logger2.log(TAG, "screen=" + screen);
			return reportLog(fromid, mobile, uid, phonetype, operators, net,
					sysversion, ishasSD, screen, type);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 和HTTP交互类
	 */
	private static boolean reportLog(String fromid,
			String mobile, String uid, String phonetype,
			String operators, String net, String sysversion,
			String ishasSD, String screen, String type) {
		try {
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("fromid",
					fromid == null ? "" : fromid));
			params.add(new BasicNameValuePair("mobile",
					mobile == null ? "" : mobile));
			params.add(new BasicNameValuePair("uid",
					uid == null ? "" : uid));
			params.add(new BasicNameValuePair("phonetype",
					phonetype == null ? "" : phonetype));
			params.add(new BasicNameValuePair("operators",
					operators == null ? "" : operators));
			params.add(new BasicNameValuePair("net",
					net == null ? "" : net));
			params.add(new BasicNameValuePair("sysversion",
					sysversion == null ? "" : sysversion));
			params.add(new BasicNameValuePair("ishasSD",
					ishasSD == null ? "" : ishasSD));
			params.add(new BasicNameValuePair("screen",
					screen == null ? "" : screen));
			params.add(new BasicNameValuePair("type",
					type == null ? "" : type));
			JSONObject jso = HttpUtil.postForm(params,
					RequestManager.serverUrl + "/addlog/log.shtml");
			String res = JsonTool.getString(jso, "code");
			Logger2.log(TAG, "result= " + res);
			if ("1009".equals(res)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
