/*
 * Requests the mission list for an nid with t 3203 and builds a Chapter from it. lp becomes the
 * chapter's id and rc its count. Each entry of ml becomes a Schedule loaded from local game data
 * by its mid, with the entry's per-step status and counts laid over it. Only Prop, Monster, Item
 * and Action conditions take a count.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Chapter;
import com.belnedex.game.quest.ItemCondition;
import com.belnedex.game.quest.MonsterCondition;
import com.belnedex.game.quest.PropCondition;
import com.belnedex.game.quest.Schedule;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MatchListRequest
  extends NetRequest
{
  public MatchListRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    // The whole raw reply is written to the error log before parsing, on success and failure
    // alike.
    LogUtil.error(getClass().getName(), response);
    JSONObject json = new JSONObject(response);
    DefaultResponse result = new DefaultResponse(json);
    if (result.status >= 0)
    {
      Chapter chapter = new Chapter();
      chapter.id = json.getInt("lp");
      chapter.count = json.getInt("rc");
      ArrayList schedules = new ArrayList();
      JSONArray missionList = json.getJSONArray("ml");
      for (int i = 0; i < missionList.length(); i++)
      {
        JSONObject mission = missionList.getJSONObject(i);
        JSONArray stepList = mission.getJSONArray("pl");
        // A fresh GameDataReader is opened and closed for every mission, so a list of five
        // missions opens the reader five times.
        GameDataReader reader = new GameDataReader();
        Schedule schedule = reader.loadTaskInfo(mission.getInt("mid"));
        reader.close();
        schedule.state = mission.getInt("s");
        for (int j = 0; j < stepList.length(); j++)
        {
          JSONObject step = stepList.getJSONObject(j);
          int stepId = step.getInt("sid");
          int count = step.getInt("c");
          // Steps are matched by position j. The status is set even when the ids differ, and a pl
          // longer than schedule.steps throws ArrayIndexOutOfBoundsException.
          schedule.steps[j].status = step.getInt("ss");
          if (stepId == schedule.steps[j].id)
          {
            if ((schedule.steps[j].condition instanceof PropCondition)) {
              ((PropCondition)schedule.steps[j].condition).current = count;
            } else if ((schedule.steps[j].condition instanceof MonsterCondition)) {
              ((MonsterCondition)schedule.steps[j].condition).current = count;
            } else if ((schedule.steps[j].condition instanceof ItemCondition)) {
              ((ItemCondition)schedule.steps[j].condition).current = count;
            } else if ((schedule.steps[j].condition instanceof ActionCondition)) {
              ((ActionCondition)schedule.steps[j].condition).current = count;
            }
          }
        }
        // Schedules are added in the order of ml, so chapter.items keeps the server's order.
        schedules.add(schedule);
      }
      chapter.items = schedules;
      result.data = chapter;
    }
    return result;
  }
  
  public final void requestMatchList(int uid, String sid, int nid)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 3203);
      json.put("uid", uid);
      json.put("sid", sid);
      json.put("nid", nid);
    }
    catch (JSONException e)
    {
      // A failed put prints the trace and returns without posting.
      e.printStackTrace();
      return;
    }
    List params = new ArrayList();
    params.add(new RequestParam("j", json.toString()));
    ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
  }
}
