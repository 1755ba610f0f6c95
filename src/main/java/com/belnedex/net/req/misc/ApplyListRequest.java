/*
 * Posts a text notice for a user and session as request type 2915 and wraps the reply in a
 * DefaultResponse. sendNotice serializes the fields as JSON into the single form parameter "j" and
 * hands the post to the shared thread pool, returning before any reply. parse reads no fields of
 * its own.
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

public final class ApplyListRequest extends NetRequest {

    public ApplyListRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        return new DefaultResponse(jsonObject);
    }

    public final void sendNotice(int userId, String sid, String notice) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2915);
            postData.put("uid", userId);
            postData.put("sid", sid);
            // org.json drops a null value, so a null notice posts no "c" key at all.
            postData.put("c", notice);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // The request goes out as one form parameter named "j" that holds the whole JSON text, not
        // as separate fields.
        List params = new ArrayList();
        params.add(new RequestParam("j", postData.toString()));
        HttpPostTask httpRequestTask = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(httpRequestTask);
    }

}
