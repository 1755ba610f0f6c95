/*
 * Sends t 3307 with the weapon value under "w". On a non-negative status it returns the reply's re
 * and er values in a HashMap under the keys "exp" and "er". On a negative status the response
 * carries no data.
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
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpRequest
  extends NetRequest
{
  public ExpRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    JSONObject json = new JSONObject(response);
    DefaultResponse result = new DefaultResponse(json);
    // re and er are read only on success, so a failure reply missing them does not throw.
    if (result.status >= 0)
    {
      HashMap rewards = new HashMap();
      // The reply field re is stored under the key "exp", so callers look it up as "exp", not
      // "re".
      rewards.put("exp", Integer.valueOf(json.getInt("re")));
      rewards.put("er", Integer.valueOf(json.getInt("er")));
      result.data = rewards;
    }
    return result;
  }
  
  public final void requestExp(int uid, String sid, int weapon)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 3307);
      json.put("uid", uid);
      json.put("sid", sid);
      json.put("w", weapon);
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
