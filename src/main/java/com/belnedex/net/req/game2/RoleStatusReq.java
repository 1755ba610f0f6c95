/*
 * Posts a command made of the user id and session string, and returns the reply only as a
 * DefaultResponse built from the parsed JSON. sendRoleStatus serializes the body under the single
 * form key "j" and runs an HttpPostTask on the shared thread pool with this object and the
 * inherited handler.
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

public final class RoleStatusReq extends NetRequest {
    public RoleStatusReq(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // Text that is not a JSON object throws JSONException, which escapes parse.
        JSONObject json = new JSONObject(response);
        return new DefaultResponse(json);
    }

    public final void sendRoleStatus(int uid, String sid) {
        JSONObject json = new JSONObject();
        int cmdId = 2609;
        try {
            json.put("t", cmdId);
            json.put("uid", uid);
            json.put("sid", sid);
        } catch (JSONException e) {
            // A failed build only prints its trace; the method then returns without sending
            // anything.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));

        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

    }
}
