/*
 * Posts request type 2905 with a user, session and factionId, and returns the reply as a
 * DefaultResponse with nothing else parsed. The post runs as an HttpPostTask on the shared thread
 * pool, so sendCancel returns before the server answers.
 */
package com.belnedex.net.req.misc;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send into server json request and handle responses
 */
public final class CancelRequest extends NetRequest {

    public CancelRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // Malformed reply text throws JSONException here, before any DefaultResponse exists.
        JSONObject jsonObject = new JSONObject(response);
        return new DefaultResponse(jsonObject);
    }

    public final void sendCancel(int userId, String sid, int factionId) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2905);
            postData.put("uid", userId);
            postData.put("sid", sid);
            // The payload matches the 2904 apply post field for field; the "t" value is the only
            // difference.
            postData.put("fid", factionId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List params = new ArrayList();
        params.add(new RequestParam("j", postData.toString()));
        HttpPostTask httpRequestTask = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(httpRequestTask);
    }

}
