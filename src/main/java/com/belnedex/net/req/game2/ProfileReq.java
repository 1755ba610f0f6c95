/*
 * Sends a command with just the user id and session string, and exposes the reply only as a
 * DefaultResponse built from the parsed object. sendProfile packs the JSON into the single form
 * field "j", then queues an HttpPostTask with this object and the inherited handler on the shared
 * pool.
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

public final class ProfileReq extends NetRequest {
    public ProfileReq(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // JSONException from malformed text is declared and passed up to the caller of parse.
        JSONObject json = new JSONObject(response);
        return new DefaultResponse(json);
    }

    public final void sendProfile(int uid, String sid) {
        JSONObject json = new JSONObject();
        int cmdId = 2607;
        try {
            json.put("t", cmdId);
            json.put("uid", uid);
            json.put("sid", sid);
        } catch (JSONException e) {
            // No request is queued when building the body fails; only a stack trace is printed.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));

        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

    }
}
