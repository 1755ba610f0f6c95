/*
 * Posts a type-3802 request carrying the user id, the session id and the given tid to the
 * configured server on the shared thread pool. It parses the JSON reply into a DefaultResponse
 * that keeps the raw reply text as data when the status is non-negative.
 */
package com.belnedex.net.req.event;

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

public final class TeamRequest extends NetRequest {

  public TeamRequest(ResponseCallback pCallback) {
    super(pCallback);
  }

  @Override
  public final Object parse(String pContent) throws JSONException {

    JSONObject jObject = new JSONObject(pContent);
    // Logging comes after the JSON parse, so a malformed body throws JSONException before it is
    // logged.
    LogUtil.error(this, pContent);
    DefaultResponse target = new DefaultResponse(jObject);
    if (target.status >= 0) {
      target.data = pContent;
    }

    return target;
  }

  public final void requestBattle(int uid, String sid, int tid) {

    JSONObject root = new JSONObject();
    try {
      root.put("t", 3802);
      root.put("uid", uid);
      root.put("sid", sid);
      root.put("tid", tid);
    } catch (JSONException e) {
      e.printStackTrace();
      // If building the body fails, the method returns without creating or queuing a task.
      return;
    }

    List<RequestParam> params = new ArrayList<RequestParam>();
    params.add(new RequestParam("j", root.toString()));
    HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
    ThreadPoolManager.getInstance().execute(task);
  }
}
