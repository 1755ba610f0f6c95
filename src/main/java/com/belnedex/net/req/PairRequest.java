/*
 * Registers push channel and push user ids for a player session with a type 5301 request.
 * sendPairRequest builds the JSON body and posts it as form parameter "j" to the server URL
 * through the shared thread pool. parse returns a plain DefaultResponse with no extra data.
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

public final class PairRequest extends NetRequest {

    public PairRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String str) throws JSONException {
        // Logs a fixed marker under the "StoneLog" tag rather than the reply text itself.
        LogUtil.error("StoneLog", "5301 str");
        JSONObject js = new JSONObject(str);
        // No data is attached, so callers get only what DefaultResponse reads for itself.
        return new DefaultResponse(js);
    }

    public final void sendPairRequest(int uid, String sid, String pushChannelId,
                                      String pushUserId) {
        JSONObject js = new JSONObject();
        try {
            js.put("t", 5301);
            js.put("uid", uid);
            js.put("sid", sid);
            // The server reads these values by key: "pcid" carries pushChannelId and "puid" carries
            // pushUserId. Renaming the parameters must leave the keys as they are.
            js.put("pcid", pushChannelId);
            js.put("puid", pushUserId);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error nothing is posted and no task is created.
            return;
        }

        final List<RequestParam> params = new ArrayList<>();
        params.add(new RequestParam("j", js.toString()));
        final HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(),
                params, this.handler);
        ThreadPoolManager.getInstance().execute(post);
    }

}
