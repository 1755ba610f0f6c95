/*
 * Reports wave w for an nid with t 3202 and returns only the DefaultResponse from the reply,
 * adding no data whatever the status.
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

public final class WaveRequest extends NetRequest {
    public WaveRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        // Any reply that parses as a JSON object is wrapped as is, and there is no status branch.
        return new DefaultResponse(json);
    }

    public final void requestWave(int uid, String sid, int w, int nid)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("t", 3202);
      json.put("uid", uid);
      json.put("sid", sid);
      json.put("w", w);
      json.put("nid", nid);
    }
    catch (JSONException e)
    {
      // A failed put prints the trace and no task is queued.
      e.printStackTrace();
      return;
    }
        List params = new ArrayList();
        params.add(new RequestParam("j", json.toString()));
        ThreadPoolManager.getInstance().execute(
        new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler));
  }
}
