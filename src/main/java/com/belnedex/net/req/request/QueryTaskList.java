/*
 * sendSoldList builds a JSON object with "t" 3106 and the two GameState values. It sends the
 * object as form field "j" to GameConfig.getServerUrl() on the thread pool. parse reads the reply
 * back into a DefaultResponse, and for a status of zero or more, data becomes the list from
 * ItemListParser.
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
 * Requests the auction items the player has sold; the reply is parsed into item entries by ItemListParser.
 */
public final class QueryTaskList extends NetRequest {
    public QueryTaskList(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject jSONObject = new JSONObject(response);
        DefaultResponse response2 = new DefaultResponse(jSONObject);
        // A negative status returns the response without touching "il". Otherwise a missing "il"
        // throws JSONException.
        if (response2.status >= 0) {
            response2.data = (ArrayList) ItemListParser.parseItemList(jSONObject);
        }
        return response2;
    }

    /**
     * The method takes no arguments, so each call sends the same request for the current GameState
     * values.
     */
    public final void sendSoldList() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("t", 3106);
            jSONObject.put("uid", GameState.cachedIdA);
            jSONObject.put("sid", GameState.cachedNameB);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List arrayList = new ArrayList();
        arrayList.add(new RequestParam("j", jSONObject.toString()));
        ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), arrayList, this.handler));
    }
}
