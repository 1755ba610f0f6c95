/*
 * Sends a type 1307 request carrying an email and password for a player session and reads the
 * reply. sendEmailBind packs the fields into one JSON object and posts it as form parameter "j" to
 * the configured server URL through the shared thread pool. parse turns the reply text into a
 * DefaultResponse and attaches no data.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.NetRequest;
import com.belnedex.net.DefaultResponse;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemUseRequest2 extends NetRequest {

    public ItemUseRequest2(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String str) throws JSONException {
        // Logs the raw reply at error level before parsing it.
        LogUtil.error(this, str);
        JSONObject js = new JSONObject(str);

        return new DefaultResponse(js);
    }

    public final void sendEmailBind(int uid, String sid, String email,
                                    String password) {
        JSONObject js = new JSONObject();
        try {
            js.put("t", 1307);
            js.put("uid", uid);
            js.put("sid", sid);
            js.put("e", email);
            js.put("p", password);
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the JSON fails, the method returns here and nothing is posted.
            return;
        }
        List<RequestParam> params = new ArrayList<>();
        params.add(new RequestParam("j", js.toString()));

        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(),
                params, handler);

        // Hands the task to the shared pool rather than running the post on the caller.
        ThreadPoolManager.getInstance().execute(post);
    }
}
