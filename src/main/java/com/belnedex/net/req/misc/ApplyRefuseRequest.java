/*
 * Posts request type 2923 carrying a user, session and techId, and reads the reply into a
 * ListInfo. sendTechResearch builds the JSON, wraps it as form parameter "j" and runs an
 * HttpPostTask on the shared thread pool. parse reads the same reply layout as the 2922 request:
 * it always builds a DefaultResponse. When the status is non-negative it adds a ListInfo from
 * "fe", "fl", "ff" and the optional "sl" array.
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
public final class ApplyRefuseRequest extends NetRequest {

    public ApplyRefuseRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // A status of 0 or more counts as success, so 0 still fills data; any negative value
        // leaves data unset.
        boolean succeed = jsonObject.getInt("status") >= 0;
        DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
        if (succeed) {
            ListInfo listInfo = new ListInfo();
            // These three keys are read with getLong and getInt, which throw JSONException when a
            // key is missing, so a success reply without them fails the whole parse.
            listInfo.listTime = jsonObject.getLong("fe");
            listInfo.listId = jsonObject.getInt("fl");
            listInfo.listSize = jsonObject.getInt("ff");
            if (jsonObject.has("sl")) {
                JSONArray jsonArray = jsonObject.getJSONArray("sl");
                // For an "sl" of two entries, items ends with two PosInfo objects in the same
                // order, x from "id" and y from "tl".
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    PosInfo posInfo = new PosInfo();
                    posInfo.x = jsonObject2.getInt("id");
                    posInfo.y = jsonObject2.getInt("tl");
                    listInfo.items.add(posInfo);
                }
            }
            defaultResponse.data = listInfo;
        }
        return defaultResponse;
    }

    public final void sendTechResearch(int userId, String sid, int techId) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2923);
            postData.put("uid", userId);
            postData.put("sid", sid);
            // techId goes out under "tid", a key no other request here uses. A failed put returns
            // before posting, so no reply follows.
            postData.put("tid", techId);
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
