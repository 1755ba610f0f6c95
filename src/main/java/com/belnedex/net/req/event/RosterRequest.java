/*
 * Builds a JSON body with request type 3803, the user id and the session id, sends it as form
 * parameter "j" to the configured server URL on the shared thread pool, and parses the JSON reply
 * into a DefaultResponse. When that response's status is non-negative, its data is the raw reply
 * text.
 */
package com.belnedex.net.req.event;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RosterRequest extends NetRequest {

  public RosterRequest(ResponseCallback pCallback) {
    super(pCallback);
  }

  @Override
  public final Object parse(String pContent) throws JSONException {

    JSONObject jObject = new JSONObject(pContent);
    DefaultResponse target = new DefaultResponse(jObject);
    // A negative status leaves data as DefaultResponse set it, and the reply text is not attached.
    if (target.status >= 0) {
      target.data = pContent;
    }

    return target;
  }

  public final void requestClearTime(int uid, String sid) {

    JSONObject root = new JSONObject();
    try {
      root.put("t", 3803);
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
