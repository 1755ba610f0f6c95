/*
 * Reports entering stage s of grade g as request type 1304. On a non-negative status, parse
 * returns the reply's pid as the response data.
 */
package com.belnedex.net.req.game3;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LevelReport extends NetRequest {
	// 进入第grade个大关的第stage关向服务器报告关卡信息以及获取玩家进度id

	public int grade;
	/**
	 * grade and stage are set at the start of reportLevel, before the JSON is built. They
	 * therefore hold the latest call's values even when the build fails and nothing is sent.
	 */
	public int stage;

	public LevelReport(ResponseCallback resCallback) {
		super(resCallback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		DefaultResponse resMeta = new DefaultResponse(obj);
		if (resMeta.status >= 0) {
			// pid is returned as a boxed Integer in data.
			resMeta.data = obj.getInt("pid");
		}
		return resMeta;
	}

	public final void reportLevel(int uid, String sid, int g, int s) {
		grade = g;
		stage = s;

		JSONObject json = new JSONObject();

		try {
			json.put("t", 1304);
			json.put("uid", uid);
			json.put("sid", sid);

			json.put("g", g);
			json.put("s", s);
			json.put("cpid", ConfigConstants.defaultAppId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> reqParams = new ArrayList<RequestParam>();
		reqParams.add(new RequestParam("j", json.toString()));

		HttpPostTask httpTask = new HttpPostTask(this, GameConfig.getServerUrl(), reqParams, handler);
		ThreadPoolManager.getInstance().execute(httpTask);
	}
}
