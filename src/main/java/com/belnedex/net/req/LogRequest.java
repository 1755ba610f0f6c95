/*
 * Uploads a free-form log string as message type 4012 and wraps the reply in a DefaultResponse.
 * The payload has no uid or sid. It identifies the sender only by GameState.cachedCountZ, sent as
 * pid.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogRequest extends NetRequest {

    public LogRequest(final ResponseCallback handler) {
        super(handler);
    }

    @Override
    public final Object parse(final String jsonStr) throws JSONException {
        return new DefaultResponse(new JSONObject(jsonStr));
    }

    public final void sendLog(final String logStr) {
        final JSONObject json = new JSONObject();
        try {
            json.put("t", 4012);
            // cachedCountZ is read when sendLog runs, so it must be set before logging.
            json.put("pid", GameState.cachedCountZ);
            json.put("log", logStr);
        } catch (final JSONException e) {
            // Nothing is posted if the JSON cannot be built.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }

}
