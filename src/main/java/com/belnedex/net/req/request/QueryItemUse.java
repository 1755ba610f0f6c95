/*
 * sendSell builds a request with "t" 3101, the two GameState values and the sale details. It posts
 * the request as form field "j" on the shared thread pool, with this object and its handler. parse
 * only wraps the reply text in a DefaultResponse.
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
 * Puts an item up for auction, to the named role if one is given. Only the Response status comes back; nothing is parsed into data.
 */
public final class QueryItemUse extends NetRequest {
    public QueryItemUse(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        // No status check is made here. The caller gets only what DefaultResponse reads from the
        // reply.
        return new DefaultResponse(new JSONObject(response));
    }

    public final void sendSell(int itemId, int count, String buyerName, int price) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("t", 3101);
            jSONObject.put("uid", GameState.cachedIdA);
            jSONObject.put("sid", GameState.cachedNameB);
            jSONObject.put("iid", itemId);
            jSONObject.put("ic", count);
            // A null buyerName removes "rn" from the request rather than sending a null value.
            jSONObject.put("rn", buyerName);
            // "c" is always sent as 0, and the price goes only under "g".
            jSONObject.put("c", 0);
            jSONObject.put("g", price);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List arrayList = new ArrayList();
        arrayList.add(new RequestParam("j", jSONObject.toString()));
        ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), arrayList, this.handler));
    }
}
