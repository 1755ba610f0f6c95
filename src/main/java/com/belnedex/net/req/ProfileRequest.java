/*
 * Queries a user's profile with message type 3601 and turns the reply into ProfileData. It posts
 * through HttpPostTask on the shared thread pool like its siblings. Unlike them, parse hands back
 * null rather than a response when the status is negative.
 */
package com.belnedex.net.req;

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

public final class ProfileRequest extends NetRequest {

    public ProfileRequest(final ResponseCallback handler) {
        super(handler);
    }

    @Override
    public final Object parse(final String jsonStr) throws JSONException {
        final JSONObject json = new JSONObject(jsonStr);
        DefaultResponse response = new DefaultResponse(json);

        // Callers get null instead of a DefaultResponse carrying the failure status, so the status
        // code cannot be seen on failure.
        if (response.status < 0) {
            response = null;
        } else {
            final ProfileData data = new ProfileData();
            // n and mid are both required; a missing key throws JSONException out of parse.
            data.name = json.getString("n");
            data.mapId = json.getInt("mid");

            response.data = data;
        }
        return response;
    }

    public final void sendProfileQuery(final int userid, final String sessionID) {
        final JSONObject json = new JSONObject();
        try {
            json.put("t", 3601);
            json.put("uid", userid);
            json.put("sid", sessionID);
        } catch (final JSONException e) {
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        // The payload goes under parameter z, while the other requests in this package use j.
        params.add(new RequestParam("z", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
