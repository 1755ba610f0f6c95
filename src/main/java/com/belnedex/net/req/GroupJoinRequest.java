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

/**
 * Reports a guide teaching reward, message type 4002.
 */
public final class GroupJoinRequest extends NetRequest {

    public GroupJoinRequest(final ResponseCallback handler) {
        super(handler);
    }

    @Override
    public final Object parse(final String jsonStr) throws JSONException {
        final JSONObject json = new JSONObject(jsonStr);
        return new DefaultResponse(json);
    }

    /**
     * uid and sid are read from GameState.cachedIdA and cachedNameB at call time, so those must be
     * set first. Only the mission id is passed in.
     */
    public final void sendTeachReward(final int missionId) {
        final JSONObject json = new JSONObject();
        try {
            json.put("t", 4002);
            json.put("uid", GameState.cachedIdA);
            json.put("sid", GameState.cachedNameB);
            json.put("gid", missionId);
        } catch (final JSONException e) {
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }

}
