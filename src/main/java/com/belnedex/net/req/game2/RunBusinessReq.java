/*
 * Sends a command with the user id and session string and hands back the reply as a
 * DefaultResponse with no fields pulled out. sendRunBusiness wraps the JSON body as form parameter
 * "j" and queues an HttpPostTask with this object and the inherited handler on the shared pool.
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

public final class RunBusinessReq extends NetRequest {
    public RunBusinessReq(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // The raw reply is logged before parsing, so it is recorded even when the next line throws
        // on malformed text.
        LogUtil.error("RunBusinessReq Line:69", response);
        JSONObject json = new JSONObject(response);
        return new DefaultResponse(json);
    }

    public final void sendRunBusiness(int uid, String sid) {
        JSONObject json = new JSONObject();
        int cmdId = 2608;
        try {
            json.put("t", cmdId);
            json.put("uid", uid);
            json.put("sid", sid);
        } catch (JSONException e) {
            // After printing, the method returns, so nothing is posted and the callback is not
            // notified.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));

        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

    }
}
