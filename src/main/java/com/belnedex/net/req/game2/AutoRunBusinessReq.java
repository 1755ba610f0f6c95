/*
 * Builds and posts one JSON command carrying a user id, a session string and a caller-supplied
 * count under "as", and returns the reply only as a DefaultResponse with no fields extracted.
 * sendAutoRunBusiness queues an HttpPostTask on the shared thread pool and hands it this object
 * and the inherited handler. parse turns the returned text into the response.
 */
package com.belnedex.net.req.game2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AutoRunBusinessReq extends NetRequest {
    public AutoRunBusinessReq(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // Logs the raw reply before parsing, so text that makes the next line throw is still
        // recorded.
        LogUtil.error("AutoRunBusinessReq Line:71", response);
        JSONObject json = new JSONObject(response);
        return new DefaultResponse(json);
    }

    public final void sendAutoRunBusiness(int uid, String sid, int num) {
        JSONObject json = new JSONObject();
        int cmdId = 2613;
        try {
            json.put("t", cmdId);
            json.put("uid", uid);
            json.put("sid", sid);
            json.put("as", num);
        } catch (JSONException e) {
            // Printing the stack trace and returning means nothing is posted and the callback
            // never hears about the failure.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));

        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

    }
}
