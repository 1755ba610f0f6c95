/*
 * Sends t 1506 with an nid and returns the reply text itself as data, without reading any field
 * beyond what DefaultResponse takes.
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

public final class NidRequest
  extends NetRequest
{
  public NidRequest(ResponseCallback callback)
  {
    super(callback);
  }
  
  @Override
  public final Object parse(String response)
    throws JSONException
  {
    // The reply is still parsed as JSON, so a non-JSON reply throws JSONException before data is
    // set.
    JSONObject json = new JSONObject(response);
    DefaultResponse result = new DefaultResponse(json);
    // The raw response text is handed on as the payload
    result.data = response;
    // Unlike most parsers here, data is attached whatever the status, so a failure reply also
    // carries its text.
    return result;
  }
  
  public final void requestNid(int uid, String sid, int nid)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 1506);
      json.put("uid", uid);
      json.put("sid", sid);
      json.put("nid", nid);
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
