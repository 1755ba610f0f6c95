/*
 * Fetches the mission list for one mission level and turns the reply into a Chapter of Schedules.
 * requestMissionList builds a JSON body with command code 3204, sends it as form field "j" in an
 * HttpPostTask and runs that task on the shared thread pool. The task is given this object and the
 * stored handler. parse reads a reply text into a DefaultResponse. When the status is not
 * negative, the response's data is a Chapter whose schedules are loaded from local game data by
 * mission id. Server state and per-step progress are then written over each schedule.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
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

public final class MissionListReq extends NetRequest {
	public MissionListReq(ResponseCallback handler) {
		super(handler);
	}

	public final void requestMissionList(int uid, String sid, int missionLevel) {
		JSONObject jsonPost = new JSONObject();
		try {
			jsonPost.put("t", 3204);
			jsonPost.put("uid", uid);
			jsonPost.put("sid", sid);
			jsonPost.put("w", missionLevel);

		} catch (JSONException e) {
			// If the body cannot be built, nothing is sent and the handler is never given a task.
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", jsonPost.toString()));

		HttpPostTask httpPostTask = new HttpPostTask(this,
				GameConfig.getServerUrl(), params, this.handler);
		// Returns at once, and the post runs on a pool thread.
		ThreadPoolManager.getInstance().execute(httpPostTask);
	}

	@Override
	public final Object parse(String text) throws JSONException {
		LogUtil.error(getClass().getName(), text);
		JSONObject jsonObject = new JSONObject(text);
		DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
		// A negative status leaves data unset, so callers get only the status fields.
		if (defaultResponse.status >= 0) {
			Chapter chapter = new Chapter();
			chapter.id = jsonObject.getInt("lp");
			chapter.count = jsonObject.getInt("rc");

			List<Schedule> list = new ArrayList<Schedule>();
			JSONArray missions = jsonObject.getJSONArray("ml");
			for (int i = 0; i < missions.length(); i++) {
				JSONObject jsonObject2 = missions.getJSONObject(i);
				JSONArray items = jsonObject2.getJSONArray("pl");
				GameDataReader gameDataReader = new GameDataReader();
				Schedule schedule = gameDataReader.loadTaskInfo(jsonObject2
						.getInt("mid"));
				gameDataReader.close();
				schedule.state = jsonObject2.getInt("s");
				// Progress entries are matched to steps by position j, not by searching for ids,
				// so "pl" must be no longer than the schedule's steps array, or indexing throws.
				for (int j = 0; j < items.length(); j++) {
					JSONObject jsonObject3 = items.getJSONObject(j);
					int id = jsonObject3.getInt("sid");
					int step = jsonObject3.getInt("c");
					// Status is written before the id check, so a step whose id differs still gets
					// the status but not the counter.
					schedule.steps[j].status = jsonObject3.getInt("ss");
					if(id==schedule.steps[j].id)
					{
						// Only these four condition kinds carry a current counter here, and any
						// other kind keeps its loaded value.
						if(schedule.steps[j].condition instanceof PropCondition)
						{
							((PropCondition)schedule.steps[j].condition).current=step;
						}
						else if(schedule.steps[j].condition instanceof MonsterCondition)
						{
							((MonsterCondition)schedule.steps[j].condition).current=step;
						}
						else if(schedule.steps[j].condition instanceof ItemCondition)
						{
							((ItemCondition)schedule.steps[j].condition).current=step;
						}
						else if(schedule.steps[j].condition instanceof ActionCondition)
						{
							((ActionCondition)schedule.steps[j].condition).current=step;
						}
					}

				}

				list.add(schedule);
			}
            chapter.items=list;
			defaultResponse.data = chapter;
		}
		return defaultResponse;

	}
}
