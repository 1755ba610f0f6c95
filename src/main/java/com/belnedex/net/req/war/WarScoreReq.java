/*
 * Posts a war score request (type code 2946) and parses the reply into a BattleStateResponse.
 * parse logs the raw reply. When the status is zero or above, it requires "ws" and copies "lt",
 * "lf", "plt" and "blt", when present, into remainingTime, leftFinished, maxValue and minValue.
 */
package com.belnedex.net.req.war;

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

public final class WarScoreReq extends NetRequest {

	public WarScoreReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendWarScore(int userId, String sid) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2946);
			doc.put("uid", userId);
			doc.put("sid", sid);
		} catch (JSONException e) {
			// If building the JSON fails, nothing is posted.
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", doc.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

	@Override
	public Object parse(String jsonString) throws JSONException {
		JSONObject jObject = new JSONObject(jsonString);
		LogUtil.error("StoneLog", jsonString);
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		// The object is built before the status check but attached only on success; a negative
		// status leaves data unset here.
		BattleStateResponse stateResponse = new BattleStateResponse();
		if (defaultResp.status >= 0) {
			if (jObject.has("lt")) {
				stateResponse.remainingTime = jObject.getInt("lt");
			}
			if (jObject.has("lf")) {
				stateResponse.leftFinished = jObject.getInt("lf");
			}
			// "ws" is the one required key; when it is missing, JSONException propagates out of
			// parse.
			stateResponse.status = jObject.getInt("ws");
			if (jObject.has("plt")) {
				stateResponse.maxValue = jObject.getInt("plt");
			}
			if (jObject.has("blt")) {
				stateResponse.minValue = jObject.getInt("blt");
			}
			defaultResp.data = stateResponse;
		}
		return defaultResp;
	}
}
