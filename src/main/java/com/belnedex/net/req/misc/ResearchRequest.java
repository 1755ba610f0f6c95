/*
 * Posts request type 2903 with a user, session and a name under "tf", and reads one ScoreInfo from
 * the top level of the reply. sendSearch runs the post on the shared thread pool. parse returns a
 * DefaultResponse that carries the ScoreInfo only when the status is non-negative.
 */
package com.belnedex.net.req.misc;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.data.ScoreInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a faction name to search for and reads a single score record back.
 */
public final class ResearchRequest extends NetRequest {

    public ResearchRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // Here the DefaultResponse is built before the status is checked. A missing or non-numeric
        // status still makes getInt throw just below.
        DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
        boolean success = jsonObject.getInt("status") >= 0;
        if (success) {
            ScoreInfo scoreInfo = new ScoreInfo();
            // These are the six keys that FactionActionCallback reads from each "fl" entry, read
            // here from the top-level object. For {ma:3, id:1, af:5, l:2, n:"A", ml:4} this gives
            // bonus 3, scoreId 1, penalty 5, points 2, scoreName "A" and multiplier 4.
            scoreInfo.bonus = jsonObject.getInt("ma");
            scoreInfo.scoreId = jsonObject.getInt("id");
            scoreInfo.penalty = jsonObject.getInt("af");
            scoreInfo.points = jsonObject.getInt("l");
            scoreInfo.scoreName = jsonObject.getString("n");
            scoreInfo.multiplier = jsonObject.getInt("ml");
            defaultResponse.data = scoreInfo;
        }
        return defaultResponse;
    }

    public final void sendSearch(int player, String sid, String name) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2903);
            postData.put("uid", player);
            postData.put("sid", sid);
            // name is a String, so it goes out as a JSON string. A null name omits "tf"
            // from the payload.
            postData.put("tf", name);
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
