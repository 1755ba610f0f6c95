/*
 * Sends t 1902 with only uid and sid and returns the DefaultResponse built from the reply. No data
 * is attached, so the result holds only what DefaultResponse itself reads.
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

public final class StateRequest
  extends NetRequest
{
  public StateRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    // The status is not checked here; success and failure replies come back the same way.
    return new DefaultResponse(json);
  }
  
  public final void requestState(int uid, String sid)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 1902);
      json.put("uid", uid);
      json.put("sid", sid);
    }
    catch (JSONException e)
    {
      // A failed put prints the trace and returns before posting.
      e.printStackTrace();
      return;
    }
    List params = new ArrayList();
    params.add(new RequestParam("j", json.toString()));
    ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
  }
}
