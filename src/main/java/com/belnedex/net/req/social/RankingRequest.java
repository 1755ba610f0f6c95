/*
 * Posts a type-2934 request with the user id and the session id, and keeps the raw reply text as
 * data when the DefaultResponse status is non-negative.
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

public final class RankingRequest extends NetRequest {

  public RankingRequest(ResponseCallback pCallback) {
    super(pCallback);
  }

  @Override
  public final Object parse(String pContent) throws JSONException {
    LogUtil.error(this, pContent);
    JSONObject jObject = new JSONObject(pContent);

    DefaultResponse target = new DefaultResponse(jObject);
    if (target.status >= 0) {
      // Only the status is parsed out, so callers must read any other fields from the string
      // themselves.
      target.data = pContent;
    }
    return target;
  }

  public final void requestClearTime(int uid, String sid) {

    JSONObject root = new JSONObject();
    try {
      root.put("t", 2934);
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
    // execute only queues the task, so this method returns before the reply is known.
    ThreadPoolManager.getInstance().execute(task);
  }
}
