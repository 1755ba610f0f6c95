/*
 * Sends an arena rank request with command 2304 and n set to 10. It returns only what
 * DefaultResponse reads from the reply and attaches no data of its own.
 */
package com.app.net.req.battle;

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
 * 竞技场排名请求
 */
public final class ArenaRankReq extends NetRequest {

	public ArenaRankReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		// A reply that is not valid JSON throws JSONException from the constructor, so no response
		// object is returned.
		return new DefaultResponse(json);
	}

	/**
	 * 请求竞技场排名
	 */
	public final void requestRank(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2304);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("n", 10);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
