/*
 * Requests a weapon list (command 3302) and parses the reply into a ConditionGroup, with its id
 * taken from "lp". The group holds one TimeLimit per "wl" object. Each entry maps "exp" to
 * deadline, "rf" to days and "ac" to hours, and entries are added in reply order.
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

public final class WeaponListReq extends NetRequest {

	public WeaponListReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject jsonObj = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObj);
		if (response.status >= 0) {
			ConditionGroup group = new ConditionGroup();
			group.id = jsonObj.getInt("lp");
			JSONArray weaponList = jsonObj.getJSONArray("wl");
			int i = 0;
			// Every key is read with getInt or getLong, so an entry lacking any of them fails the
			// whole parse with JSONException.
			for (int len = weaponList.length(); i < len; i++) {
				JSONObject weaponObj = weaponList.getJSONObject(i);
				TimeLimit timer = new TimeLimit();
				timer.deadline = weaponObj.getLong("exp");
				timer.days = weaponObj.getInt("rf");
				timer.hours = weaponObj.getInt("ac");
				group.conditions.add(timer);
			}
			response.data = group;
		}
		return response;
	}

	/**
	 * Posts {t, uid, sid} as form field "j" on the thread pool; nothing is sent if building the
	 * JSON fails.
	 */
	public final void sendWeaponList(int userId, String sessionId) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 3302);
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
