/*
 * Sends one command naming a level through "lid", along with the user id and session string, and
 * wraps whatever comes back in a DefaultResponse without reading any field. sendLevel serializes
 * the body into the form parameter "j" and hands an HttpPostTask, with this object and the
 * inherited handler, to the shared thread pool.
 */
package com.belnedex.net.req.game2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LevelReq extends NetRequest {
    public LevelReq(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // Malformed reply text makes this constructor throw JSONException, which parse does not
        // catch.
        JSONObject json = new JSONObject(response);
        return new DefaultResponse(json);
    }

    public final void sendLevel(int uid, String sid, int lid) {
        JSONObject json = new JSONObject();
        int cmdId = 2606;
        try {
            json.put("t", cmdId);
            json.put("uid", uid);
            json.put("sid", sid);
            json.put("lid", lid);
        } catch (JSONException e) {
            // On a build failure the method returns silently after printing, so no post is made.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));

        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

    }
}
