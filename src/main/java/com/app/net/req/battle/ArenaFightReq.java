/*
 * Sends an arena challenge with command 2303 against the target given in "tid". When the status is
 * non-negative, the raw reply text becomes the data, and the caller parses the fight result
 * itself. The two request methods differ only in the extra "rid" field. Both post the JSON under
 * parameter "z" rather than "j".
 */
package com.app.net.req.battle;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竞技场挑战请求
 */
public final class ArenaFightReq extends NetRequest {

	public ArenaFightReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		// Logs the whole reply before parsing, so a malformed reply that makes the JSONObject
		// constructor throw is still recorded.
		LogUtil.debug("ArenaFightReq Line:124", str);
		JSONObject json = new JSONObject(str);
		DefaultResponse response = new DefaultResponse(json);
		if(response.status>=0){
			response.data = str;
		}
		return response;
	}

	/**
	 * 请求竞技场挑战
	 */
	public final void requestFight(int uid, String sid, int oid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2303);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("tid", oid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		// The parameter name "z", versus "j" in most other requests here, is part of what the
		// server receives.
		paramList.add(new RequestParam("z", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
	
	/**
	 * 带rid参数的竞技场挑战请求
	 */
	public final void requestFightRound(int uid, String sid, int oid, int skipRound) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2303);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("tid", oid);
			
			// skipRound goes out as "rid"; requestFight leaves this key out entirely rather than
			// sending a default.
			json.put("rid", skipRound);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("z", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
