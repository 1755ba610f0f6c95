/*
 * Posts one command with the user id, the session string and a caller-supplied value under "kid",
 * and returns the reply only as a DefaultResponse built from the parsed JSON. sendKeyItem
 * assembles the body, wraps it as the single form parameter "j", and runs an HttpPostTask on the
 * shared thread pool.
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

public final class KeyItemReq extends NetRequest {
    public KeyItemReq(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // Text that is not a JSON object throws JSONException here, and it propagates out of
        // parse.
        JSONObject json = new JSONObject(response);
        return new DefaultResponse(json);
    }

    public final void sendKeyItem(int uid, String sid, int kid) {
        JSONObject json = new JSONObject();
        int cmdId = 2612;
        try {
            json.put("t", cmdId);
            json.put("uid", uid);
            json.put("sid", sid);
            json.put("kid", kid);
        } catch (JSONException e) {
            // A failure while building the body only prints and returns, so no request is sent and
            // the callback is never told.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));

        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

    }
}
