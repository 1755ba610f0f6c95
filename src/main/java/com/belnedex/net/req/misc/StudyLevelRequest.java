/*
 * Posts request type 2912 with a user, session and memberId and returns the reply as a
 * DefaultResponse. sendDemote serializes the fields into the single form parameter "j" for the
 * server URL. It runs the task on the shared thread pool and returns at once.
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
public final class StudyLevelRequest extends NetRequest {

    public StudyLevelRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // parse reads no fields beyond what DefaultResponse takes, so callers get the same shape
        // for success and failure.
        return new DefaultResponse(jsonObject);
    }

    public final void sendDemote(int userId, String sid, int memberId) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2912);
            postData.put("uid", userId);
            postData.put("sid", sid);
            // The "pid" key is also used by the kick and give-up calls; the "t" value alone
            // sets these three apart.
            postData.put("pid", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The params list is raw and holds only the "j" parameter; the whole JSON payload travels
        // inside it as text.
        List params = new ArrayList();
        params.add(new RequestParam("j", postData.toString()));
        HttpPostTask httpRequestTask = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(httpRequestTask);
    }

}
