/*
 * Posts a type-2931 request with the user id and the session id, and reads a single number from
 * the reply.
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

public final class ProfileRequest extends NetRequest {

  public ProfileRequest(ResponseCallback pCallback) {
    super(pCallback);
  }

  @Override
  public final Object parse(String pContent) throws JSONException {
    LogUtil.error(this, pContent);
    JSONObject jObject = new JSONObject(pContent);

    DefaultResponse target = new DefaultResponse(jObject);
    if (target.status >= 0) {
      if (jObject.has("ct")) {
        // Only a non-negative status together with a "ct" key yields data, boxed as an Integer.
        // For example, a reply with status 0 and "ct" 4 gives data 4, while a reply without "ct"
        // leaves data as DefaultResponse set it.
        target.data = Integer.valueOf(jObject.getInt("ct"));
      }
    }
    return target;
  }

  public final void requestAddChallenge(int uid, String sid) {

    JSONObject root = new JSONObject();
    try {
      root.put("t", 2931);
      root.put("uid", uid);
      root.put("sid", sid);
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }

    // send the request.
    List<RequestParam> params = new ArrayList<RequestParam>();
    params.add(new RequestParam("j", root.toString()));
    // The task gets this request object, the GameConfig server URL, the "j" parameter and the
    // inherited handler, and the shared pool runs it off the calling thread.
    HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
    ThreadPoolManager.getInstance().execute(task);
  }
}
