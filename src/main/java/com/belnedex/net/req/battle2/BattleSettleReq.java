/*
 * Requests battle settlement (command 2960) and parses the reply into a BattleSettle. The reward
 * fields (result type, role and pet experience, contribution, feat flag and count, prop id) are
 * each copied only when their key is present; otherwise they keep their BattleSettle defaults.
 * When "mid" is present, the mission's Schedule is loaded from local game data, updated from "pl"
 * by position and attached as the quest.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.BattleSettle;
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

public final class BattleSettleReq extends NetRequest {

	public BattleSettleReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json)throws JSONException {
		// Logs the raw reply at error level before parsing, so even malformed replies are
		// recorded.
		LogUtil.error(this, json);
		JSONObject jsonObj = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObj);
		if (response.status >= 0) {
			BattleSettle battleSettle = new BattleSettle();
			if (jsonObj.has("rt"))
				battleSettle.resultType = jsonObj.getInt("rt");
			if (jsonObj.has("re"))
				battleSettle.roleExp = jsonObj.getInt("re");
			if (jsonObj.has("rpe"))
				battleSettle.petExp = jsonObj.getInt("rpe");
			if (jsonObj.has("rfe"))
				battleSettle.contribute = jsonObj.getInt("rfe");
			if (jsonObj.has("rff"))
				battleSettle.rewardFeatFlag = jsonObj.getInt("rff");
			if (jsonObj.has("rfc"))
				battleSettle.rewardFeatCount = jsonObj.getInt("rfc");
			if (jsonObj.has("rii")) {
				battleSettle.propId = jsonObj.getInt("rii");
			}
			if (jsonObj.has("mid")) {
				// "pl" is read only with "mid", so a reply with rewards alone needs no step list.
				JSONArray slotArray = jsonObj.getJSONArray("pl");
				GameDataReader dataReader = new GameDataReader();
				int missionId = jsonObj.getInt("mid");
				Schedule schedule = dataReader.loadTaskInfo(missionId);
				dataReader.close();
				schedule.state = jsonObj.getInt("s");
				new JSONObject();
				int i = 0;
				// Entries pair with schedule.steps by index, so a "pl" longer than the step array
				// throws ArrayIndexOutOfBoundsException.
				for (int len = slotArray.length(); i < len; i++) {
					JSONObject slotObj = slotArray.getJSONObject(i);
					int slotId = slotObj.getInt("sid");
					int cur = slotObj.getInt("c");
					schedule.steps[i].status = slotObj.getInt("ss");
					// A matching sid copies the count into prop, monster, item or action
					// conditions; other condition types keep their loaded value.
					if ((slotId == schedule.steps[i].id)) {
						if ((schedule.steps[i].condition instanceof PropCondition)) {
							((PropCondition) schedule.steps[i].condition).current = cur;
						} else if ((schedule.steps[i].condition instanceof MonsterCondition)) {
							((MonsterCondition) schedule.steps[i].condition).current = cur;
						} else if ((schedule.steps[i].condition instanceof ItemCondition)) {
							((ItemCondition) schedule.steps[i].condition).current = cur;
						} else if ((schedule.steps[i].condition instanceof ActionCondition)) {
							((ActionCondition) schedule.steps[i].condition).current = cur;
						}
					}
					// quest is assigned inside the loop, so an empty "pl" leaves
					// battleSettle.quest unset even though the schedule was loaded.
					battleSettle.quest = schedule;
				}
			}else{
				// Without "mid" the reply still yields a BattleSettle, holding only the reward
				// fields.
				LogUtil.error(this, "mid is null !");
			}
			response.data = battleSettle;
		}
		return response;
	}

	/**
	 * Wraps {t, uid, sid} as form field "j" and runs the post on the shared thread pool; a JSON
	 * error prints the trace and sends nothing.
	 */
	public final void sendBattleSettle(int userId, String sessionId) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 2960);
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
