/*
 * Builds a version-check request from global GameConfig and DeviceInfo values and posts it on the
 * shared thread pool to a URL derived from the server URL. parse then turns the reply into a
 * VersionInfo wrapped in a DefaultResponse. The handler the task reports through comes from the
 * NetRequest base.
 */
package com.app.net.req.advert;

import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.login.m;

/**
 * 获取app版本信息
 */
public final class AppVersionReq extends NetRequest {

	public AppVersionReq(ResponseCallback callback) {
		super(callback);
	}

	/**
	 * 请求服务器校验最新app版本
	 */
	public final void requestVersionCheck() {
		// If any put fails, the method logs the error and returns before a task is built, so no
		// request is sent.
		JSONObject json = new JSONObject();
		try {
			json.put("t", 0x02);
			json.put("p", GameConfig.serverIndex);
			json.put("l", GameConfig.routeType);
			json.put("v", DeviceInfo.versionName);

			// 平台2时附带SDK参数
			if (GameConfig.serverIndex == 2){
				json.put("pv", m.a);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("j", json.toString()));
		// String.replace swaps every "/zzs/c" in the base URL, so a base ending in /zzs/c ends in
		// /zzs/apk instead; a base without that substring is posted to unchanged.
		HttpPostTask task = new HttpPostTask(this, GameConfig.serverUrl.replace("/zzs/c", "/zzs/apk"), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

	@Override
	public Object parse(String str) throws JSONException {
		Log.e("", "str=="+str);

		// "v", "d" and "ut" are required, and a missing one throws JSONException out of parse; "s"
		// is optional and leaves size at 0.
		JSONObject object = new JSONObject(str);
		String v = object.getString("v");
		String d = object.getString("d");
		int ut = object.getInt("ut"); //升级类型
		long size = 0;
		if(object.has("s")){
			size = object.getInt("s");
		}

		VersionInfo info = new VersionInfo();
		info.version = v;
		info.detail = d;
		info.size = size;
		info.updateType = ut;

		DefaultResponse response = new DefaultResponse("successful！！", info);
		response.data = info;

		return response;
	}
}
