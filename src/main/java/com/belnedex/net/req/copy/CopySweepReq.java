/*
 * Sends a dungeon sweep request (command 4650) carrying the dungeon id "did" and the repeat count
 * "times". parse turns the reply into a CopySweepResult, with "en" as energy and "gold" read as a
 * long. Each result keeps a reference to the request that produced it.
 */
package com.belnedex.net.req.copy;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;

public final class CopySweepReq extends NetRequest {

	public CopySweepReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String messageBody) throws JSONException {
		JSONObject jsonObj = new JSONObject(messageBody);
		// The reply is logged only after it parses as JSON, so a malformed body throws before any
		// log entry is written.
		LogUtil.error(this, messageBody);
		DefaultResponse response = new DefaultResponse(jsonObj);
		if (response.status >= 0) {
			CopySweepResult result = new CopySweepResult(this);
			result.energy = jsonObj.getInt("en");
			result.gold = jsonObj.getLong("gold");
			response.data = result;
		}
		return response;
	}

	/**
	 * sweepCount is sent unchanged; no range check is made here.
	 */
	public final void sendSweep(int userId, String sessionId, int dungeonId, int sweepCount) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 4650);
			jsonObj.put("uid", userId);
			jsonObj.put("sid", sessionId);
			jsonObj.put("did", dungeonId);
			jsonObj.put("times", sweepCount);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> paramList = new ArrayList();
		paramList.add(new RequestParam("j", jsonObj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

}
