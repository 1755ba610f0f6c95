/*
 * Sends the skip request built from uid and sid as parameter j through an HttpPostTask on the
 * shared thread pool, and names this object as the reply parser.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks to skip the running battle, message type 1005, and does not interpret the reply.
 */
public final class SessionRequest extends NetRequest {

    public SessionRequest(final ResponseCallback handler) {
        super(handler);
    }

    /**
     * Yields null for any reply body, so no parsed object is produced for this message.
     */
    @Override
    public final Object parse(final String is) {
        return null;
    }

    public final void sendSkip(final int userid, final String sessionID) {
        final JSONObject json = new JSONObject();
        try {
            json.put("t", 1005);
            json.put("uid", userid);
            json.put("sid", sessionID);
        } catch (final JSONException e) {
            // If the JSON cannot be built, the trace is printed and no request goes out.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
