/*
 * Fetches weekly progress with t 1903 and rebuilds it as a WeeklyProgress. ws, dp and rg go
 * straight into its fields. The mission named by mid is loaded from local game data through
 * GameDataReader. The server's per-step status and counts from pl are then laid over that
 * Schedule. Steps are matched by array position, so pl must follow the order of schedule.steps and
 * be no longer than it, or indexing steps[i] throws ArrayIndexOutOfBoundsException.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.ItemCondition;
import com.belnedex.game.quest.MonsterCondition;
import com.belnedex.game.quest.MoneyCondition;
import com.belnedex.game.quest.NpcCondition;
import com.belnedex.game.quest.PropCondition;
import com.belnedex.game.quest.Schedule;
import com.belnedex.game.quest.WeeklyProgress;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FormationRequest
  extends NetRequest
{
  public FormationRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    DefaultResponse result = new DefaultResponse(json);
    // Only a non-negative status is parsed; otherwise the response carries no data.
    if (result.status >= 0)
    {
      WeeklyProgress progress = new WeeklyProgress();
      progress.weekMaxStar = json.getInt("ws");
      progress.dayProcess = json.getInt("dp");
      progress.cost = json.getInt("rg");
      JSONArray stepList = json.getJSONArray("pl");
      GameDataReader reader = new GameDataReader();
      Schedule schedule = reader.loadTaskInfo(json.getInt("mid"));
      // The reader is closed right after loading; the loop below works only on the loaded Schedule
      // in memory.
      reader.close();
      schedule.state = json.getInt("s");
      new JSONObject();
      for (int i = 0; i < stepList.length(); i++)
      {
        JSONObject step = stepList.getJSONObject(i);
        int stepId = step.getInt("sid");
        int count = step.getInt("c");
        // The status is written for every position, even when the ids differ, while the count
        // below is copied only on an id match. For example, pl[0] with sid 5 against steps[0].id 6
        // sets the status but leaves the count as loaded.
        schedule.steps[i].status = step.getInt("ss");
        // Copy the server's count into the step's condition, except for NPC and money conditions
        if ((stepId == schedule.steps[i].id) && (!(schedule.steps[i].condition instanceof NpcCondition)))
        {
          // Each condition class has its own current field, so the count is cast to the concrete
          // type. A condition of any class not tested here keeps its loaded value.
          if ((schedule.steps[i].condition instanceof PropCondition)) {
            ((PropCondition)schedule.steps[i].condition).current = count;
          } else if ((schedule.steps[i].condition instanceof MonsterCondition)) {
            ((MonsterCondition)schedule.steps[i].condition).current = count;
          } else if (!(schedule.steps[i].condition instanceof MoneyCondition)) {
            if ((schedule.steps[i].condition instanceof ItemCondition)) {
              ((ItemCondition)schedule.steps[i].condition).current = count;
            } else if ((schedule.steps[i].condition instanceof ActionCondition)) {
              ((ActionCondition)schedule.steps[i].condition).current = count;
            }
          }
        }
        progress.schedule = schedule;
      }
      // Assigning again after the loop keeps progress.schedule set even when pl is empty and the
      // loop body never runs.
      progress.schedule = schedule;
      result.data = progress;
    }
    return result;
  }
  
  public final void requestFormation(int uid, String sid)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 1903);
      json.put("uid", uid);
      json.put("sid", sid);
    }
    catch (JSONException e)
    {
      // A failed put prints the trace and returns before anything is posted.
      e.printStackTrace();
      return;
    }
    List params = new ArrayList();
    params.add(new RequestParam("j", json.toString()));
    ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
  }
}
