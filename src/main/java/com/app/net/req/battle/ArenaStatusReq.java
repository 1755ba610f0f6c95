/*
 * Requests the player's current arena status with command 2305. It returns the DefaultResponse
 * built from the reply with no extra data, so callers see only what DefaultResponse exposes.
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
 * 竞技场玩家当前状态请求
 */
public final class ArenaStatusReq extends NetRequest {

	public ArenaStatusReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		// Invalid JSON throws JSONException here, before any response exists.
		JSONObject json = new JSONObject(str);
		return new DefaultResponse(json);
	}

	/**
	 * 请求竞技场玩家信息状态
	 */
	public final void requestStatus(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2305);
			json.put("uid", uid);
			json.put("sid", sid);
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
