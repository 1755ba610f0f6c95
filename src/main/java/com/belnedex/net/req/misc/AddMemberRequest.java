/*
 * Sends an answer to a join application and wraps the server's reply. sendApplyAnswer builds a
 * JSON object with request type 2907 and posts its text as the single form field "j" to the game
 * server URL. The post runs on the shared thread pool, so the method returns at once. parse turns
 * the reply text into a DefaultResponse and reads no fields of its own.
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

public final class AddMemberRequest extends NetRequest {

    public AddMemberRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // A reply that is not valid JSON object text makes this constructor throw JSONException,
        // which parse passes on to its caller.
        JSONObject jsonObject = new JSONObject(response);
        return new DefaultResponse(jsonObject);
    }

    /**
     * Parameters map to keys by position: id goes out as "uid", applicantId as "pid" and agree as "r". None
     * of them is range-checked before sending.
     */
    public final void sendApplyAnswer(int id, String sid, int applicantId, int agree) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2907);
            postData.put("uid", id);
            postData.put("sid", sid);
            postData.put("pid", applicantId);
            postData.put("r", agree);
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
