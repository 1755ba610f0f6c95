/*
 * Posts request type 2901 with fixed paging-style values and parses the reply into a DetailInfo
 * whose shape depends on "jf". sendClanInfo queues the post on the shared thread pool. parse
 * always builds a DefaultResponse. When the status is non-negative it attaches a DetailInfo that
 * holds either a list of ScoreInfo children or one record's fields.
 */
package com.belnedex.net.req.misc;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.data.DetailInfo;
import com.belnedex.game.config.data.ScoreInfo;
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
public final class FactionActionCallback extends NetRequest {

    public FactionActionCallback(ResponseCallback callback) {
        super(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        boolean success = jsonObject.getInt("status") >= 0;
        DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
        if (success) {
            DetailInfo detailInfo = new DetailInfo();
            detailInfo.detailId = jsonObject.getInt("jf");
            // a zero "jf" carries a list of entries, any other value a single record
            if (detailInfo.detailId == 0) {
                // In the list branch "fl" must be an array. In the other branch the same key is
                // read as a string into iconName, so that key's type differs between the two
                // branches.
                detailInfo.priority = jsonObject.getInt("fa");
                JSONArray jsonArray = jsonObject.getJSONArray("fl");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    ScoreInfo scoreInfo = new ScoreInfo();
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    // Each entry needs all six keys. An entry {id:1, n:"A", l:2, ma:3, ml:4, af:5}
                    // yields scoreId 1, scoreName "A", points 2, bonus 3, multiplier 4 and penalty
                    // 5.
                    scoreInfo.scoreId = jsonObject2.getInt("id");
                    scoreInfo.scoreName = jsonObject2.getString("n");
                    scoreInfo.points = jsonObject2.getInt("l");
                    scoreInfo.bonus = jsonObject2.getInt("ma");
                    scoreInfo.multiplier = jsonObject2.getInt("ml");
                    scoreInfo.penalty = jsonObject2.getInt("af");
                    detailInfo.children.add(scoreInfo);
                }
            } else {
                // Every key in this branch is required and throws JSONException if missing. "ma"
                // goes into width and "mal" into height, and "ff", "fe", "ca" and "ct" are read as
                // longs.
                detailInfo.kind = jsonObject.getInt("id");
                detailInfo.detailName = jsonObject.getString("n");
                detailInfo.maxCount = jsonObject.getInt("l");
                detailInfo.width = jsonObject.getInt("ma");
                detailInfo.height = jsonObject.getInt("mal");
                detailInfo.iconName = jsonObject.getString("fl");
                detailInfo.minCount = jsonObject.getInt("p");
                detailInfo.startTime = jsonObject.getLong("ff");
                detailInfo.expireTime = jsonObject.getLong("fe");
                detailInfo.updateTime = jsonObject.getLong("ca");
                detailInfo.createTime = jsonObject.getLong("ct");
                detailInfo.description = jsonObject.getString("nc");
            }
            defaultResponse.data = detailInfo;
        }
        return defaultResponse;
    }

    public final void sendClanInfo(int userId, String sid) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2901);
            postData.put("uid", userId);
            postData.put("sid", sid);
            // "os" 0 and "s" 50 are the same on every call; sendClanInfo takes no parameters to
            // change them.
            postData.put("os", 0);
            postData.put("s", 50);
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
