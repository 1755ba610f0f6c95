/*
 * Posts request type 2920 for a user and session and parses the reply into a RankInfo.
 * sendSkillList serializes the fields into form parameter "j" and runs the post on the shared
 * thread pool. parse always returns a DefaultResponse. Only when the status is non-negative does
 * it attach a RankInfo read from "pe", "pc", "pl" and the optional "sl" array, whose entries
 * become PosInfo items in array order.
 */
package com.belnedex.net.req.misc;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.data.PosInfo;
import com.belnedex.game.config.data.RankInfo;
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
public final class ExitRequest extends NetRequest {

    public ExitRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        boolean succeed = jsonObject.getInt("status") >= 0;
        DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
        if (succeed) {
            RankInfo rankInfo = new RankInfo();
            // "pe" is read as a long while "pc" and "pl" are ints. Each is required once the
            // status passes, and a missing one throws JSONException.
            rankInfo.rankTime = jsonObject.getLong("pe");
            rankInfo.rankValue = jsonObject.getInt("pc");
            rankInfo.rankCount = jsonObject.getInt("pl");
            if (jsonObject.has("sl")) {
                JSONArray jsonArray = jsonObject.getJSONArray("sl");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    PosInfo posInfo = new PosInfo();
                    posInfo.x = jsonObject2.getInt("id");
                    // Inside each entry "pl" is a per-entry value, unlike the top-level "pl" read
                    // into rankCount. An entry {id:5, pl:3, fl:1} becomes x=5, y=3, z=1.
                    posInfo.y = jsonObject2.getInt("pl");
                    posInfo.z = jsonObject2.getInt("fl");
                    rankInfo.rankEntries.add(posInfo);
                }
            }
            defaultResponse.data = rankInfo;
        }
        return defaultResponse;
    }

    public final void sendSkillList(int userId, String sid) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2920);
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
