/*
 * Posts request type 2913 with a user and session and returns the reply as a plain
 * DefaultResponse. sendLeave serializes the fields into the single form parameter "j" and queues
 * an HttpPostTask on the shared thread pool, returning before the server answers.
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
public final class MemberDownRequest extends NetRequest {

    public MemberDownRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // No status is read here, so a failure reply comes back in the same DefaultResponse shape
        // as a success.
        JSONObject jsonObject = new JSONObject(response);
        return new DefaultResponse(jsonObject);
    }

    public final void sendLeave(int userId, String sid) {
        JSONObject postData = new JSONObject();
        try {
            // The "t" value is the only field that sets this post apart from the 2914 request,
            // which sends the same keys.
            postData.put("t", 2913);
            postData.put("uid", userId);
            postData.put("sid", sid);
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
