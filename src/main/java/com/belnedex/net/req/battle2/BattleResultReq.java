/*
 * Builds a battle-result request with command code 1901, posts it as the single form field "j" on
 * the thread pool, and turns the JSON reply into a WeeklyProgress. parse reads the weekly star,
 * day progress and "rg" counters. It then loads the mission's step template from local game data
 * by "mid" and overlays each step's status and current count from "pl". The result is stored on a
 * DefaultResponse, whose status decides whether any of this runs.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.quest.MoneyCondition;
import com.belnedex.game.quest.NpcCondition;
import com.belnedex.game.quest.ItemCondition;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.MonsterCondition;
import com.belnedex.game.quest.PropCondition;
import com.belnedex.game.quest.Schedule;
import com.belnedex.game.quest.WeeklyProgress;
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

public final class BattleResultReq extends NetRequest {

	public BattleResultReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json)throws JSONException {
		JSONObject jsonObj = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObj);
		// A negative status leaves response.data unset, so the caller gets only the
		// DefaultResponse built from the reply.
		if (response.status >= 0) {
			WeeklyProgress weeklyProgress = new WeeklyProgress();
			weeklyProgress.weekMaxStar = jsonObj.getInt("ws");
			weeklyProgress.dayProcess = jsonObj.getInt("dp");
			weeklyProgress.cost = jsonObj.getInt("rg");
			JSONArray slotArray = jsonObj.getJSONArray("pl");
			GameDataReader dataReader = new GameDataReader();
			int missionId = jsonObj.getInt("mid");
			// The reader is closed right after this one lookup; the returned Schedule supplies the
			// step templates that the "pl" entries update by position.
			Schedule schedule = dataReader.loadTaskInfo(missionId);
			dataReader.close();
			schedule.state = jsonObj.getInt("s");
			new JSONObject();
			int i = 0;
			// Reply slots pair with schedule slots by position, so "pl" must not be longer than
			// schedule.slots or indexing throws. weeklyProgress.schedule is also assigned after
			// the loop, so an empty "pl" still attaches it.
			for (int len = slotArray.length(); i < len; i++) {
				JSONObject slotObj = slotArray.getJSONObject(i);
				int slotId = slotObj.getInt("sid");
				int cur = slotObj.getInt("c");
				// Status is written for every entry, even when its sid does not match the step at
				// that position.
				schedule.steps[i].status = slotObj.getInt("ss");
				// Counts are copied only when the reply's sid equals the template step's id and
				// the step is not an NPC condition; MoneyCondition steps pass this check but keep
				// their count unchanged.
				if ((slotId == schedule.steps[i].id)
						&& (!(schedule.steps[i].condition instanceof NpcCondition))) {
					if ((schedule.steps[i].condition instanceof PropCondition)) {
						((PropCondition) schedule.steps[i].condition).current = cur;
					} else if ((schedule.steps[i].condition instanceof MonsterCondition)) {
						((MonsterCondition) schedule.steps[i].condition).current = cur;
					} else if ((schedule.steps[i].condition instanceof MoneyCondition)) {
					} else if ((schedule.steps[i].condition instanceof ItemCondition)) {
						((ItemCondition) schedule.steps[i].condition).current = cur;
					} else if ((schedule.steps[i].condition instanceof ActionCondition)) {
						((ActionCondition) schedule.steps[i].condition).current = cur;
					}
				}
				weeklyProgress.schedule = schedule;
			}
			weeklyProgress.schedule = schedule;
			response.data = weeklyProgress;
		}
		return response;
	}

	/**
	 * Sends {t, uid, sid} with the inherited handler; if building the JSON fails, the stack trace
	 * is printed and nothing is sent.
	 */
	public final void sendBattleResult(int userId, String sessionId) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 1901);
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
