/*
 * Sends s with t 3304. On a non-negative status it maps the reply into a MissionMonsterInfo: t
 * becomes type, n becomes name, id becomes monsterId, md becomes modelId, lx and ly become posX
 * and posY, and mid becomes mapId.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.MissionMonsterInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpotRequest
  extends NetRequest
{
  public SpotRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    DefaultResponse result = new DefaultResponse(json);
    // Every field is read with a getter that requires it, so one missing key throws JSONException
    // and no partial info is returned.
    if (result.status >= 0)
    {
      MissionMonsterInfo monsterInfo = new MissionMonsterInfo();
      // The reply's t is stored as the monster type; it is not the 3304 sent under the same key in
      // the request.
      monsterInfo.type = json.getInt("t");
      monsterInfo.name = json.getString("n");
      monsterInfo.monsterId = json.getInt("id");
      monsterInfo.modelId = json.getInt("md");
      monsterInfo.posX = json.getInt("lx");
      monsterInfo.posY = json.getInt("ly");
      monsterInfo.mapId = json.getInt("mid");
      result.data = monsterInfo;
    }
    return result;
  }
  
  public final void requestSpot(int uid, String sid, int s)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 3304);
      json.put("uid", uid);
      json.put("sid", sid);
      json.put("s", s);
    }
    catch (JSONException e)
    {
      // A failed put prints the trace and sends nothing.
      e.printStackTrace();
      return;
    }
    List params = new ArrayList();
    params.add(new RequestParam("j", json.toString()));
    ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
  }
}
