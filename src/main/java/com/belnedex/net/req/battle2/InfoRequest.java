/*
 * Requests records with t 1505 in two forms. requestInfo fixes mt at 4 and sends no mid, while
 * requestMidInfo passes the caller's mid and mt. Both share one parse, which hands a non-negative
 * reply to RecordRequest.parseRecords and stores whatever it returns as data.
 */
package com.belnedex.net.req.battle2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.net.req.RecordRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoRequest
  extends NetRequest {
    public InfoRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        DefaultResponse result = new DefaultResponse(json);
        // A negative status leaves data unset, and parseRecords is not called.
        if (result.status >= 0) {
            result.data = RecordRequest.parseRecords(json);
        }
        return result;
    }

    public final void requestInfo(int uid, String sid)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 1505);
      json.put("uid", uid);
      json.put("sid", sid);
      // mt is fixed at 4 here; to send another mt, or a mid, use requestMidInfo.
      json.put("mt", 4);
    }
    catch (JSONException e)
    {
      // A failed put prints the trace and sends nothing.
      e.printStackTrace();
      return;
    }
        List params = new ArrayList();
        params.add(new RequestParam("j", json.toString()));
        ThreadPoolManager.getInstance().execute(
        new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
    }

    public final void requestMidInfo(int uid, String sid, int mid, int mt)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 1505);
      json.put("uid", uid);
      json.put("sid", sid);
      json.put("mid", mid);
      json.put("mt", mt);
    }
    catch (JSONException e)
    {
      // As in requestInfo, a put failure returns before anything is posted.
      e.printStackTrace();
      return;
    }
        List params = new ArrayList();
        params.add(new RequestParam("j", json.toString()));
        ThreadPoolManager.getInstance().execute(
        new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
  }
}
