/*
 * Posts a type-2930 request with the user id and the session id, and parses a successful reply
 * into a PlayerStats. The stats hold an active flag, the level, current and maximum hp, two long
 * time values and two counts. They become the response data only when the DefaultResponse status
 * is non-negative.
 */
package com.belnedex.net.req.social;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class StatsRequest extends NetRequest {

  public StatsRequest(ResponseCallback pCallback) {
    super(pCallback);
  }

  @Override
  public final Object parse(String pContent) throws JSONException {
    LogUtil.error(this, pContent);
    JSONObject jObject = new JSONObject(pContent);
    DefaultResponse target = new DefaultResponse(jObject);
    if (target.status >= 0) {
      PlayerStats stats = new PlayerStats();
      // Any "as" other than 3, for example 0 or 1, counts as active.
      if (jObject.getInt("as") == 3) {
        stats.active = false;
      } else {
        stats.active = true;
      }
      // Every key here is required, so a single missing one throws JSONException and discards the
      // whole reply.
      stats.level = jObject.getInt("sl");
      stats.maxHp = jObject.getInt("mhp");
      stats.hp = jObject.getInt("hp");
      // "dt" and "ft" are read with getLong, so values beyond the int range still fit.
      stats.downTime = jObject.getLong("dt");
      stats.fightTime = jObject.getLong("ft");
      stats.lastCount = jObject.getInt("lct");
      stats.maxCount = jObject.getInt("mct");

      target.data = stats;
    }
    return target;
  }

  public final void requestStats(int uid, String sid) {

    JSONObject root = new JSONObject();
    try {
      root.put("t", 2930);
      root.put("uid", uid);
      root.put("sid", sid);
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }

    // send the request.
    List<RequestParam> params = new ArrayList<RequestParam>();
    params.add(new RequestParam("j", root.toString()));
    HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
    ThreadPoolManager.getInstance().execute(task);
  }
}
