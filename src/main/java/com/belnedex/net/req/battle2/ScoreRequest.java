/*
 * Sends a score value s with t 3303 and returns only the DefaultResponse built from the reply,
 * with no data attached.
 */
package com.belnedex.net.req.battle2;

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

public final class ScoreRequest
  extends NetRequest
{
  public ScoreRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    // A reply that is not a JSON object throws JSONException out of parse, and no DefaultResponse
    // is returned.
    JSONObject json = new JSONObject(response);
    DefaultResponse result = new DefaultResponse(json);
    int status = result.status;
    return result;
  }
  
  public final void requestScore(int uid, String sid, int s)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 3303);
      json.put("uid", uid);
      json.put("sid", sid);
      // s is sent exactly as the caller gives it, with no range check here.
      json.put("s", s);
    }
    catch (JSONException e)
    {
      // A failed put prints the trace and returns before any task is queued.
      e.printStackTrace();
      return;
    }
    List params = new ArrayList();
    params.add(new RequestParam("j", json.toString()));
    ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
  }
}
