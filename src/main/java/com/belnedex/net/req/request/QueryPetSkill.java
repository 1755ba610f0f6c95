/*
 * sendTakeBack builds a JSON request with "t" 3110, the two GameState values and "tid". It then
 * queues an HttpPostTask for GameConfig.getServerUrl() on the shared pool, with this object and
 * its handler. parse returns the reply text as a DefaultResponse.
 */
package com.belnedex.net.req.request;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.NetRequest;
import com.belnedex.net.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes back an auction item that did not sell. The reply is returned as a bare Response; data is not filled here.
 */
public final class QueryPetSkill extends NetRequest {
    public QueryPetSkill(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // Malformed reply text makes the JSONObject constructor throw JSONException out of parse.
        return new DefaultResponse(new JSONObject(response));
    }

    public final void sendTakeBack(int tradeId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("t", 3110);
            jSONObject.put("uid", GameState.cachedIdA);
            jSONObject.put("sid", GameState.cachedNameB);
            jSONObject.put("tid", tradeId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List arrayList = new ArrayList();
        // Only the form field "j" is sent, and the trade id travels inside its JSON.
        arrayList.add(new RequestParam("j", jSONObject.toString()));
        ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), arrayList, this.handler));
    }
}
