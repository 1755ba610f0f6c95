/*
 * Requests the missions of a node (command 3201, node id in "nid") and parses the reply into a
 * Chapter. The chapter id and count come from "lp" and "rc". Each "ml" entry names a mission by
 * "mid"; that mission's Schedule template is loaded from local game data and then updated from the
 * entry's own "pl" step list by position. The schedules are collected into chapter.items in reply
 * order.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Chapter;
import com.belnedex.game.quest.ItemCondition;
import com.belnedex.game.quest.MonsterCondition;
import com.belnedex.game.quest.PropCondition;
import com.belnedex.game.quest.Schedule;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;

public final class MultiBattleReq extends NetRequest {
	public MultiBattleReq(ResponseCallback callback) {
		super(callback);
	}
	@Override
	public final Object parse(String json) throws JSONException {
		LogUtil.error(getClass().getName(), json);
		JSONObject jsonObj = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObj);
		if (response.status >= 0) {
			Chapter chapter = new Chapter();
			chapter.id = jsonObj.getInt("lp");
			chapter.count = jsonObj.getInt("rc");
			List<Schedule> tasks = new ArrayList();
			JSONArray taskArray = jsonObj.getJSONArray("ml");
			int i = 0;
			for (int len = taskArray.length(); i < len; i++) {
				JSONObject taskObj = taskArray.getJSONObject(i);
				JSONArray slotArray = taskObj.getJSONArray("pl");
				// A reader is opened and closed for every mission, so a chapter of five missions
				// makes five separate loads.
				GameDataReader dataReader = new GameDataReader();
				int missionId = taskObj.getInt("mid");
				Schedule schedule = dataReader.loadTaskInfo(missionId);
				dataReader.close();
				schedule.state = taskObj.getInt("s");
				int j = 0;
				// Step j of the reply updates steps[j] of the template; a "pl" longer than the
				// template's step array throws.
				for (int jLen = slotArray.length(); j < jLen; j++) {
					JSONObject slotObj = slotArray.getJSONObject(j);
					int slotId = slotObj.getInt("sid");
					int cur = slotObj.getInt("c");
					// Status is applied even when the sid does not match the step at this
					// position.
					schedule.steps[j].status = slotObj.getInt("ss");
					// Counts are copied only for a matching id and only into prop, monster, item
					// or action conditions; other condition types keep their loaded value.
					if ((slotId == schedule.steps[j].id)) {
						if ((schedule.steps[j].condition instanceof PropCondition)) {
							((PropCondition) schedule.steps[j].condition).current = cur;
						} else if ((schedule.steps[j].condition instanceof MonsterCondition)) {
							((MonsterCondition) schedule.steps[j].condition).current = cur;
						} else if ((schedule.steps[j].condition instanceof ItemCondition)) {
							((ItemCondition) schedule.steps[j].condition).current = cur;
						} else if ((schedule.steps[j].condition instanceof ActionCondition)) {
							((ActionCondition) schedule.steps[j].condition).current = cur;
						}
					}
				}
				tasks.add(schedule);
			}
			chapter.items = tasks;
			response.data = chapter;
		}
		return response;
	}

	/**
	 * Posts {t, uid, sid, nid} as form field "j" on the thread pool; a JSON error prints the trace
	 * and sends nothing.
	 */
	public final void sendMultiBattle(int userId, String sessionId, int nodeId) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 3201);
			jsonObj.put("uid", userId);
			jsonObj.put("sid", sessionId);
			jsonObj.put("nid", nodeId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> paramList = new ArrayList();;
		paramList.add(new RequestParam("j", jsonObj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
