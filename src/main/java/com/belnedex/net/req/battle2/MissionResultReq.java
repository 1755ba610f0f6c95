/*
 * Requests the settlement of the last battle (command code 2962) and turns the reply into a
 * BattleSettle. Sending works as in the mission-list request: a JSON body in form field "j",
 * posted by an HttpPostTask on the shared pool. In parse, every reward field is read only when its
 * key exists, so absent keys keep the BattleSettle defaults. When the "mx" object names a mission
 * with "mid", that mission's Schedule is loaded from local game data and updated with the server's
 * step progress.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.quest.BattleSettle;
import com.belnedex.game.quest.ActionCondition;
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

public final class MissionResultReq extends NetRequest {
	public MissionResultReq(ResponseCallback handler) {
		super(handler);
	}

	public final void requestMissionResult(int uid, String sid) {
		JSONObject jsonPost = new JSONObject();
		try {
			jsonPost.put("t", 2962);
			jsonPost.put("uid", uid);
			jsonPost.put("sid", sid);

		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", jsonPost.toString()));

		HttpPostTask httpPostTask = new HttpPostTask(this,
				GameConfig.getServerUrl(), params, this.handler);
		ThreadPoolManager.getInstance().execute(httpPostTask);
	}

	@Override
	public final Object parse(String text) throws JSONException {
		// The raw reply is logged before parsing.
		LogUtil.error(this, text);
		JSONObject jsonObject = new JSONObject(text);
		DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
		if (defaultResponse.status >= 0) {
			BattleSettle battleSettle = new BattleSettle();
			// "rid" sits at the top level, outside "mx".
			if (jsonObject.has("rid")) {
				battleSettle.beastId = jsonObject.getInt("rid");
			}
			// Without "mx", the result carries at most beastId.
			if (jsonObject.has("mx")) {
				JSONObject mx = jsonObject.getJSONObject("mx");
                if (mx.has("rt")) {
                    battleSettle.resultType=mx.getInt("rt");
                }
				if (mx.has("re"))
					battleSettle.roleExp = mx.getInt("re");
                if (mx.has("rpe"))
                    battleSettle.petExp = mx.getInt("rpe");
				if (mx.has("rfe"))
					battleSettle.contribute = mx.getInt("rfe");
                if (mx.has("rff"))
                    battleSettle.rewardFeatFlag = mx.getInt("rff");
				if (mx.has("rfc"))
					battleSettle.rewardFeatCount = mx.getInt("rfc");
				if (mx.has("rii"))
                    battleSettle.propId = mx.getInt("rii");
				// Once "mid" is present, "pl" and "s" are required too, and a missing one throws
				// JSONException out of parse.
				if (mx.has("mid")) {
					JSONArray items = mx.getJSONArray("pl");
					GameDataReader gameDataReader = new GameDataReader();
					Schedule schedule = gameDataReader.loadTaskInfo(mx.getInt("mid"));
					gameDataReader.close();
					schedule.state = mx.getInt("s");
					new JSONObject();
					
					for (int i = 0; i < items.length(); i++) {
                        JSONObject jsonObject3 = items.getJSONObject(i);
                        int id = jsonObject3.getInt("sid");
                        int step = jsonObject3.getInt("c");
                        // As in the mission list, steps are matched by position i, so "pl" must
                        // not be longer than the steps array.
                        schedule.steps[i].status = jsonObject3.getInt("ss");
                        if(id==schedule.steps[i].id)
                        {
                            if(schedule.steps[i].condition instanceof PropCondition)
                            {
                                ((PropCondition)schedule.steps[i].condition).current=step;
                            }
                            else if(schedule.steps[i].condition instanceof MonsterCondition)
                            {
                                ((MonsterCondition)schedule.steps[i].condition).current=step;
                            }
                            else if(schedule.steps[i].condition instanceof ItemCondition)
                            {
                                ((ItemCondition)schedule.steps[i].condition).current=step;
                            }
                            else if(schedule.steps[i].condition instanceof ActionCondition)
                            {
                                ((ActionCondition)schedule.steps[i].condition).current=step;
                            }
                        }
                        // The quest is assigned inside the loop, so an empty "pl" array leaves
                        // battleSettle.quest unset even though the schedule was loaded.
                        battleSettle.quest = schedule;
                    }
				} else {
					LogUtil.error(this, "mid is null !");
				}
			}               

			// Data is set even when "mx" was absent.
			defaultResponse.data = battleSettle;
		}
		return defaultResponse;

	}
}
