/*
 * Posts a command carrying the user id and session string and wraps the reply in a DefaultResponse
 * without reading any of its fields. sendSession serializes the body into the single form field
 * "j" and executes an HttpPostTask on the shared thread pool, passing this object and the
 * inherited handler.
 */
package com.belnedex.net.req.game2;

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

public final class SessionReq extends NetRequest {
    public SessionReq(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // Reply text that is not a JSON object throws JSONException here, and parse passes it on.
        JSONObject json = new JSONObject(response);
        return new DefaultResponse(json);
    }

    public final void sendSession(int uid, String sid) {
        JSONObject json = new JSONObject();
        int cmdId = 2605;
        try {
            json.put("t", cmdId);
            json.put("uid", uid);
            json.put("sid", sid);
        } catch (JSONException e) {
            // When building fails, only a stack trace is printed and no request leaves the client.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));

        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

    }
}
