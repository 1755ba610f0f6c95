/*
 * Sends a type 1008 request for one mail message and hands back the reply text. sendMailTake
 * builds the JSON body and posts it under form parameter "z" to the server URL through the thread
 * pool. parse returns a DefaultResponse whose data is the raw reply string when the status is zero
 * or more.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.NetRequest;
import com.belnedex.net.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class MailRequest extends NetRequest {

    public MailRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String str) throws JSONException {
        JSONObject js = new JSONObject(str);
        DefaultResponse parse = new DefaultResponse(js);

        // A negative status leaves data as DefaultResponse set it, so callers should check status
        // before reading data as a String.
        if (parse.status >= 0) {
            parse.data = str;
        }
        return parse;
    }

    public final void sendMailTake(int playerId, String sessionId, int msgId, int type) {
        JSONObject js = new JSONObject();
        try {
            js.put("t", 1008);
            js.put("uid", playerId);
            js.put("sid", sessionId);
            // msgId goes under "mid" and type under "mt"; the argument order differs from the key
            // order, so take care when swapping them.
            js.put("mt", type);
            js.put("mid", msgId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List<RequestParam> params = new ArrayList<>();
        params.add(new RequestParam("z", js.toString()));
        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(),
                params, this.handler);
        ThreadPoolManager.getInstance().execute(post);
    }

}
