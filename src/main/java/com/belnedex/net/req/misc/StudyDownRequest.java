/*
 * Posts request type 2909 with a user, session and memberId and returns the reply as a
 * DefaultResponse. sendKick wraps the JSON text as form parameter "j" and queues an HttpPostTask
 * on the shared thread pool, so the call returns before the server answers.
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
public final class StudyDownRequest extends NetRequest {

    public StudyDownRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // No status is checked here: a negative status still yields a DefaultResponse, and only
        // malformed text throws.
        return new DefaultResponse(jsonObject);
    }

    public final void sendKick(int userId, String sid, int memberId) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2909);
            postData.put("uid", userId);
            postData.put("sid", sid);
            // memberId goes out under "pid", the same key the demote and give-up requests fill; only "t"
            // distinguishes them.
            postData.put("pid", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a failed put the method returns after printing the trace, so nothing is posted.
            return;
        }
        List params = new ArrayList();
        params.add(new RequestParam("j", postData.toString()));
        HttpPostTask httpRequestTask = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(httpRequestTask);
    }

}
