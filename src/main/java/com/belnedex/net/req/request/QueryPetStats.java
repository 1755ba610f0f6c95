/*
 * sendCollect posts "t" 3112 with the two GameState values and the trade id on the shared thread
 * pool. parse wraps the reply in a DefaultResponse. For a status of zero or more, it copies the
 * reply's "g", "c" and "f" into a new PetStats and stores it in data.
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
 * Collects the income of a sold auction item and reads it into a PetStats object.
 */
public final class QueryPetStats extends NetRequest {
    public QueryPetStats(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject jSONObject = new JSONObject(response);
        DefaultResponse response2 = new DefaultResponse(jSONObject);
        // All three keys are required once the status check passes. A missing or non-numeric one
        // throws JSONException, and no PetStats is stored. A negative status leaves data as
        // DefaultResponse set it.
        if (response2.status >= 0) {
            PetStats income = new PetStats();
            income.gold = jSONObject.getInt("g");
            income.copper = jSONObject.getInt("c");
            income.flag = jSONObject.getInt("f");
            response2.data = income;
        }
        return response2;
    }

    public final void sendCollect(int tradeId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("t", 3112);
            jSONObject.put("uid", GameState.cachedIdA);
            jSONObject.put("sid", GameState.cachedNameB);
            // tradeId goes out under "tid".
            jSONObject.put("tid", tradeId);
        } catch (JSONException e) {
            // A build failure prints its trace and skips the post.
            e.printStackTrace();
            return;
        }
        List arrayList = new ArrayList();
        arrayList.add(new RequestParam("j", jSONObject.toString()));
        ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), arrayList, this.handler));
    }
}
