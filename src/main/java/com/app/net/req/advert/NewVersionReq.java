/*
 * Asks the server for the newest version number with a fixed message and parses the reply's
 * integer "v" into the response data. Unlike AppVersionReq, it sends no device or config values
 * and reads no other fields.
 */
package com.app.net.req.advert;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取app版本信息
 */
public final class NewVersionReq extends NetRequest {

	public NewVersionReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		// getInt throws JSONException when "v" is missing or not a number, and the error then
		// propagates to the caller.
		JSONObject result = new JSONObject(str);
		int v = result.getInt("v");
		DefaultResponse response = new DefaultResponse("successful！", v);
		response.data = v;
		return response;
	}

	/**
	 * 请求最新apk信息
	 */
	public final void requestNewVersion() {
		JSONObject json = new JSONObject();
		try {
			json.put("msg", "i need new version！！！");
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("j", json.toString()));
		// As with the other advert requests, "/zzs/c" in the base URL is swapped, here for
		// "/zzs/qversion".
		HttpPostTask task = new HttpPostTask(this, GameConfig.serverUrl.replace("/zzs/c", "/zzs/qversion"), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
