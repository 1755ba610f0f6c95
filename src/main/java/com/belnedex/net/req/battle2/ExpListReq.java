/*
 * Requests an expiry list (command 3301) and turns the reply into a ConditionGroup. The group id
 * comes from "lp", and its conditions are one TimeLimit per entry of "el". Each entry is read as a
 * long and stored as that TimeLimit's deadline, in array order. An empty array gives a group with
 * no conditions.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.quest.ConditionGroup;
import com.belnedex.game.quest.TimeLimit;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;

public final class ExpListReq extends NetRequest {
	public ExpListReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject jsonObj = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObj);
		// Both "lp" and "el" are required; a missing key throws JSONException out of parse.
		if (response.status >= 0) {
			ConditionGroup group = new ConditionGroup();
			group.id = jsonObj.getInt("lp");
			JSONArray timeList = jsonObj.getJSONArray("el");
			int i = 0;
			for (int len = timeList.length(); i < len; i++) {
				long timer = timeList.getLong(i);
				TimeLimit timeLimit = new TimeLimit();
				timeLimit.deadline = timer;
				group.conditions.add(timeLimit);
			}
			response.data = group;
		}
		return response;
	}

	/**
	 * Posts {t, uid, sid} as form field "j" on the thread pool; nothing is sent if building the
	 * JSON fails.
	 */
	public final void sendExpList(int userId, String sessionId) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 3301);
			jsonObj.put("uid", userId);
			jsonObj.put("sid", sessionId);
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
