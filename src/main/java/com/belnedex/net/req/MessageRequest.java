/*
 * Sends a type 1501 request and parses its reply into records. sendMessage posts the JSON body as
 * form parameter "j" through the thread pool. parse delegates to the public parseBody, which
 * builds a DefaultResponse and, when status is zero or more, stores whatever
 * RecordRequest.parseRecords returns as data.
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

public class MessageRequest extends NetRequest {

    public MessageRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public Object parse(String str) throws JSONException {
        return parseBody(str);
    }

    public final void sendMessage(int playerId, String sessionId, int senderId,
                                  int drawId) {
        JSONObject js = new JSONObject();
        try {
            js.put("t", 1501);
            js.put("uid", playerId);
            js.put("sid", sessionId);
            // senderId is sent under "mid" and drawId under "nid".
            js.put("mid", senderId);
            js.put("nid", drawId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List<RequestParam> params = new ArrayList<>();
        RequestParam entity = new RequestParam("j", js.toString());
        params.add(entity);
        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(),
                params, handler);
        ThreadPoolManager.getInstance().execute(post);
    }

    public DefaultResponse parseBody(String str) throws JSONException {
        JSONObject js = new JSONObject(str);
        DefaultResponse parse = new DefaultResponse(js);
        // Records are decoded only for a non-negative status; otherwise data keeps whatever
        // DefaultResponse gave it.
        if (parse.status >= 0) {
            parse.data = RecordRequest.parseRecords(js);
        }
        return parse;
    }
}
