/*
 * Posts request type 2904 with a user, session and factionId, and returns the reply as a bare
 * DefaultResponse. sendApply queues the post on the shared thread pool and returns immediately.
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
 * Sends an application to join a faction. The reply carries nothing that parse reads beyond what
 * DefaultResponse takes from it.
 */
public final class ApplyRequest extends NetRequest {

    public ApplyRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        return new DefaultResponse(jsonObject);
    }

    /**
     * factionId goes out under "fid". CancelRequest sends the same three fields under type 2905,
     * so only "t" separates the two posts.
     */
    public final void sendApply(int userId, String sid, int factionId) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2904);
            postData.put("uid", userId);
            postData.put("sid", sid);
            postData.put("fid", factionId);
        } catch (JSONException e) {
            // A failed put prints the trace and returns, so nothing is queued and the handler gets
            // no reply for this call.
            e.printStackTrace();
            return;
        }
        List params = new ArrayList();
        params.add(new RequestParam("j", postData.toString()));
        HttpPostTask httpRequestTask = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(httpRequestTask);
    }

}
