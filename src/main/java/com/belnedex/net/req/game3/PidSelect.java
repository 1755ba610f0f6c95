/*
 * Tells the server which pid the player picked, as request type 1309 with uid and sid. The reply
 * carries no data, so parse returns only the status wrapper.
 */
package com.belnedex.net.req.game3;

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

public final class PidSelect extends NetRequest {
	// 上报当前选择的pid

	public PidSelect(ResponseCallback resCallback) {
		super(resCallback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		DefaultResponse resMeta = new DefaultResponse(obj);
		// 没有需要的数据

		return resMeta;
	}

	public final void selectPid(int uid, String sid, int pid) {
		JSONObject json = new JSONObject();

		try {
			json.put("t", 1309);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pid", pid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> reqParams = new ArrayList<RequestParam>();
		reqParams.add(new RequestParam("j", json.toString()));

		// This uses GameConfig.getServerUrl() like the other in-game requests, while the login,
		// bind and server-list requests read the serverUrl field directly.
		HttpPostTask httpTask = new HttpPostTask(this, GameConfig.getServerUrl(), reqParams, handler);
		ThreadPoolManager.getInstance().execute(httpTask);
	}
}
