/*
 * Asks the server for a boss trace with t set to 1404 and turns the reply into a BossTraceList
 * carried as the data of a DefaultResponse. requestBossTrace first checks MapController; during a
 * daily boss it shows a toast and stops. Otherwise it stores the requested mid on the instance and
 * posts the JSON as parameter "j" to the game server URL through the shared thread pool. parse
 * reads plist one entry at a time, so the three lists stay index-aligned: mids.get(i),
 * locXs.get(i) and locYs.get(i) describe the same entry.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.action.MapController;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BossTraceRequest
  extends NetRequest
{
  /**
   * The last mid passed to requestBossTrace. The daily-boss return happens before the assignment,
   * so a refused call leaves the previous value in place.
   */
  public int mid;
  
  public BossTraceRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    DefaultResponse result = new DefaultResponse(json);
    // With a negative status the response goes back without data, and plist is never read, so a
    // failure reply that lacks plist does not throw.
    if (result.status < 0) {
      return result;
    }
    BossTraceList bossTraceList = new BossTraceList();
    JSONArray plist = json.getJSONArray("plist");// each entry holds mid, locX and locY
    for (int i = 0; i < plist.length(); i++)
    {
      JSONObject entry = plist.getJSONObject(i);
      bossTraceList.mids.add(Integer.valueOf(entry.getInt("mid")));
      bossTraceList.locXs.add(Integer.valueOf(entry.getInt("locX")));
      bossTraceList.locYs.add(Integer.valueOf(entry.getInt("locY")));
    }
    // If the reply has no nid, the list keeps its default of -1.
    if (json.has("nid")) {
      bossTraceList.nid = json.getInt("nid");
    }
    result.data = bossTraceList;
    return result;
  }
  
  public final void requestBossTrace(int uid, String sid, int mid, int mt)
  {
    // The tip is shown and no request is built or sent.
    if (MapController.getInstance().isDailyBoss()) {
      MessageUtils.showToast(R.string.boss_cannottracetips);
      return;
    }
    this.mid = mid;
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 1404);
      json.put("uid", uid);
      json.put("sid", sid);
      json.put("mid", mid);
      json.put("mt", mt);
    }
    catch (JSONException e)
    {
      // A failed put prints the stack trace and returns before any task is queued.
      e.printStackTrace();
      return;
    }
    List params = new ArrayList();
    params.add(new RequestParam("j", json.toString()));
    ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
  }
}
