/*
 * Requests a return time with t 2961. On a non-negative status it returns rt as the data value,
 * using 0 when the reply has no rt. On a negative status the response carries no data.
 */
package com.belnedex.net.req.battle2;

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

public final class ReturnTimeRequest
  extends NetRequest
{
  public ReturnTimeRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    // The raw reply is logged at error level first.
    LogUtil.error(this, response);
    JSONObject json = new JSONObject(response);
    DefaultResponse result = new DefaultResponse(json);
    if (result.status >= 0)
    {
      // 0 stands in for an absent rt, so a caller cannot tell a missing field from an rt of 0.
      int returnTime = 0;
      if (json.has("rt")) {
        returnTime = json.getInt("rt");
      }
      // The int is autoboxed to an Integer when stored as data.
      result.data = returnTime;
    }
    return result;
  }
  
  public final void requestReturnTime(int uid, String sid)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 2961);
      json.put("uid", uid);
      json.put("sid", sid);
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
