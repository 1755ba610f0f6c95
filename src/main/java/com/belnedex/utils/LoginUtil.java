package com.belnedex.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.app.activity.UserCentreActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.config.ServerInfo;
import com.belnedex.game.db.LoginDao;
import com.belnedex.net.req.ItemListReq;
import com.belnedex.net.req.game3.AccountBind;
import com.belnedex.net.req.game3.DeviceLogin;
import com.belnedex.net.req.game3.InitGameData;
import com.belnedex.net.req.game3.PlayerListQuery;
import com.belnedex.uc.R;

/**
 * Holds the one shared progress dialog and the activity it was shown on. All work on that dialog
 * runs on that activity's UI thread.
 */
public final class LoginUtil {
    static ProgressDialog progressDialog;
    static int goBackFlag = 1;
    
    static Activity currentActivity;
    /**
     * Remembers the activity for dismissProgress and ShowProgressRunnable. A later call replaces
     * it.
     */
    public static void showProgress(Activity activity, int resId) {
        currentActivity = activity;
        activity.runOnUiThread(new ShowProgressRunnable(resId));
    }
    
    /**
     * showProgress must have run first. Otherwise currentActivity is null and this throws
     * NullPointerException.
     */
    public static void dismissProgress() {
        currentActivity.runOnUiThread(new DismissProgressRunnable());
    }
        
    /**
     * LoginCallback dismisses this progress dialog on both success and failure.
     */
    public static void login(Activity activity) {
        InitGameData initGameData =
            new InitGameData(new LoginCallback(activity));
        LoginUtil.showProgress(activity, R.string.login_on_the_way);
        initGameData.sendInit(GameState.cachedIdA, GameState.cachedNameB, GameState.cachedCountZ);
    }
    
    public static ItemListReq createRequest(Activity activity) {
        return new ItemListReq(new EnterGameCallback(activity));
    }
    
    /**
     * With no saved login, this logs in by device id or Wi-Fi MAC. With a saved login, it restores
     * the cached state and server info, then binds the account.
     */
    public static void checkAccountAndEnter(Activity activity) {
        LoginDao dao = new LoginDao(activity);
		LoginInfo loginInfo = dao.loadLogin();
		dao.close();
        if (loginInfo == null) {
			TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceId = tm.getDeviceId();
			// This id is treated as no device id, so the blank check below then depends on the MAC
			// alone.
			if ("000000000000000".equals(deviceId)) {
				deviceId = null;
			}
			WifiManager wm = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifi = wm.getConnectionInfo();
			String mac = wifi.getMacAddress();
			// With neither identifier there is nothing to log in with, so the user is sent to the
			// user centre with Where = 4.
			if (StringUtils.isBlank(deviceId) && StringUtils.isBlank(mac)) {
				Intent intent = new Intent(activity, UserCentreActivity.class);
				intent.putExtra("Where", 4);
				activity.startActivity(intent);
				activity.finish();
				return;
			}

			RoleCheckCallback callback = new RoleCheckCallback(activity);
			DeviceLogin inGameDevice = new DeviceLogin(callback);
			inGameDevice.loginDevice(deviceId, mac);
			
        } else {
            GameState.cachedIdA = loginInfo.uid;
			GameState.cachedNameB = loginInfo.sid;
			GameState.cachedTextD = loginInfo.account;
			GameState.cachedTextE = loginInfo.password;
			GameState.cachedCountW = loginInfo.centreFlag;
			ServerInfo serverInfo = new ServerInfo();
			serverInfo.serverName = loginInfo.sn;
			serverInfo.serverId = loginInfo.serverId;
			// Indexes 0 to 2 must match the order in which LoginCallback reads the ips back when
			// it saves the login.
			serverInfo.ips.append(0, loginInfo.surl0);
			serverInfo.ips.append(1, loginInfo.surl1);
			serverInfo.ips.append(2, loginInfo.surl2);
			GameConfig.serverInfo = serverInfo;
			// A centreFlag of 1 routes to the user centre instead of binding the account.
			// RoleCheckCallback applies the same rule.
			if (GameState.cachedCountW == 1) {
				activity.startActivity(new Intent(activity, UserCentreActivity.class));
				activity.finish();
			} else {
				EnterServerCallback callback = new EnterServerCallback(activity);
				AccountBind accountBind = new AccountBind(callback);
	            accountBind.bindAccount(GameState.cachedIdA, 
	                                 GameState.cachedNameB,
	                                 GameState.cachedTextD, 
	                                 GameState.cachedTextE);
			}
        }
    }
    
    public static PlayerListQuery createRoleListRequest(Activity activity) {
        RoleListCallback callback = new RoleListCallback(activity);
        return new PlayerListQuery(callback);
    }
}
