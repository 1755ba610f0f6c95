/*
 * Posts a request of type 2922 for a user and session, and reads the reply into a ListInfo.
 * sendTechList serializes the fields into the form parameter "j" and runs the post on the shared
 * thread pool. parse then builds a DefaultResponse and, when the status is non-negative, attaches
 * a ListInfo filled from the top-level keys and from each "sl" entry.
 */
package com.belnedex.net.req.misc;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.data.ListInfo;
import com.belnedex.game.config.data.PosInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send into server json request and handle responses
 */
public final class ApplyAgreeRequest extends NetRequest {

    public ApplyAgreeRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // Zero counts as success, so status 0 fills data while -1 leaves it unset; a missing or
        // non-numeric status throws JSONException.
        boolean achieved = jsonObject.getInt("status") >= 0;
        DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
        if (achieved) {
            ListInfo listInfo = new ListInfo();
            listInfo.listTime = jsonObject.getLong("fe");
            listInfo.listId = jsonObject.getInt("fl");
            listInfo.listSize = jsonObject.getInt("ff");
            // The "sl" array is optional: without it the ListInfo keeps its items empty. The "fe",
            // "fl" and "ff" keys above are required and throw if absent.
            if (jsonObject.has("sl")) {
                JSONArray sl = jsonObject.getJSONArray("sl");
                for (int i = 0; i < sl.length(); ++i) {
                    JSONObject info = sl.getJSONObject(i);
                    PosInfo posInfo = new PosInfo();
                    posInfo.x = info.getInt("id");
                    posInfo.y = info.getInt("tl");
                    // Items are appended in array order, so index i in items matches index i in
                    // "sl", with x taken from "id" and y from "tl".
                    listInfo.items.add(posInfo);
                }
            }
            defaultResponse.data = listInfo;
        }
        return defaultResponse;
    }

    public final void sendTechList(int userId, String sid) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2922);
            postData.put("uid", userId);
            postData.put("sid", sid);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List params = new ArrayList();
        params.add(new RequestParam("j", postData.toString()));
        HttpPostTask httpRequestTask = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(httpRequestTask);
    }

}
