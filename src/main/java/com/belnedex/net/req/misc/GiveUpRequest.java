/*
 * Posts request type 2914 carrying only a user and session, and returns the reply as a
 * DefaultResponse. sendDisband builds the JSON and wraps it as form parameter "j" for the server
 * URL from GameConfig. It runs the task on the shared thread pool, so the call does not block.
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
public final class GiveUpRequest extends NetRequest {

    public GiveUpRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        return new DefaultResponse(jsonObject);
    }

    public final void sendDisband(int userId, String sid) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2914);
            postData.put("uid", userId);
            postData.put("sid", sid);
        } catch (JSONException e) {
            // If a put throws, the trace is printed and the method returns, so no task is queued
            // and the handler hears nothing.
            e.printStackTrace();
            return;
        }
        List params = new ArrayList();
        params.add(new RequestParam("j", postData.toString()));
        HttpPostTask httpRequestTask = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(httpRequestTask);
    }

}
