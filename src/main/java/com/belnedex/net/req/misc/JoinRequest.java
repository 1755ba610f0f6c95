/*
 * Posts request type 2906 for a user and session and reads the reply into a list of RankEntry
 * records. sendApplicantList runs the post on the shared thread pool. parse always builds a
 * DefaultResponse and, when the status is non-negative, sets its data to the list. That list stays
 * empty if the reply has no "pl" array.
 */
package com.belnedex.net.req.misc;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.record.RankEntry;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JoinRequest extends NetRequest {

    public JoinRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // Status 0 counts as success. Only negative values skip building the list, leaving data
        // unset rather than an empty list.
        boolean success = jsonObject.getInt("status") >= 0;
        DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
        if (success) {
            List<Object> data = new ArrayList<Object>();
            if (jsonObject.has("pl")) {
                JSONArray sl = jsonObject.getJSONArray("pl");
                for (int i = 0; i < sl.length(); ++i) {
                    JSONObject info = sl.getJSONObject(i);
                    RankEntry item = new RankEntry();
                    // All seven keys are required in each entry. One missing key throws
                    // JSONException, which ends the whole parse and discards the entries read so
                    // far.
                    item.id = info.getInt("id");
                    item.value = info.getInt("vl");
                    item.group = info.getInt("g");
                    item.roleType = info.getInt("s");
                    item.name = info.getString("n");
                    item.level = info.getInt("l");
                    item.battlePower = info.getInt("bp");
                    // Entries keep the array's order, so a two-entry "pl" yields a list of size 2
                    // with the first array entry at index 0.
                    data.add(item);
                }
            }
            defaultResponse.data = data;
        }
        return defaultResponse;
    }

    public final void sendApplicantList(int userId, String sid) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2906);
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
