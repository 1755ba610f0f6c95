/*
 * Queries an order by its id and reduces the reply to one integer. requestOrderQuery posts the
 * user, session and order id as JSON under form key "j" through a pooled HttpPostTask. parse wraps
 * the reply in a DefaultResponse and, when the status is not negative, stores the "pr" value as
 * its data.
 */
package com.belnedex.net.req.pay;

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

public final class OrderPayReq extends NetRequest {

    public OrderPayReq(final ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(final String content) throws JSONException {
        final JSONObject jo = new JSONObject(content);
        final DefaultResponse response = new DefaultResponse(jo);
        // Error replies return without data and need not contain "pr".
        if (response.status < 0) {
            return response;
        }
        // data becomes a boxed Integer. A success reply without "pr" makes getInt throw
        // JSONException out of parse.
        response.data = jo.getInt("pr");
        return response;
    }

    public final void requestOrderQuery(final int userId, final String sessionId, final String orderId) {
        final JSONObject jo = new JSONObject();
        try {
            jo.put("t", 5003);
            jo.put("uid", userId);
            jo.put("sid", sessionId);
            jo.put("oid", orderId);
        } catch (JSONException e) {
            // If building the body fails, the trace is printed and nothing is sent.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", jo.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
