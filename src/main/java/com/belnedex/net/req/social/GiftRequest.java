/*
 * Posts a type-2932 request with only the user id and the session id to the configured server on
 * the shared thread pool. It parses the reply into a DefaultResponse that carries the raw reply
 * text as data when the status is non-negative.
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

public final class GiftRequest extends NetRequest {

  public GiftRequest(ResponseCallback pCallback) {
    super(pCallback);
  }

  @Override
  public final Object parse(String pContent) throws JSONException {
    // The raw body is logged before it is parsed, so malformed replies are still recorded.
    LogUtil.error(this, pContent);
    JSONObject jObject = new JSONObject(pContent);

    DefaultResponse target = new DefaultResponse(jObject);
    if (target.status >= 0) {
      target.data = pContent;
    }
    return target;
  }

  public final void requestOpen(int uid, String sid) {

    JSONObject root = new JSONObject();
    try {
      root.put("t", 2932);
      root.put("uid", uid);
      root.put("sid", sid);
    } catch (JSONException e) {
      e.printStackTrace();
      // A JSONException while building the body ends the method before any task is queued.
      return;
    }

    // send the request.
    List<RequestParam> params = new ArrayList<RequestParam>();
    params.add(new RequestParam("j", root.toString()));
    HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
    ThreadPoolManager.getInstance().execute(task);
  }
}
