/*
 * Posts a type-3705 request with uid and sid, and parses a successful reply into a RewardData
 * attached to the DefaultResponse. The raw reply is logged before parsing. sendRewardRequest hands
 * an HttpPostTask to the ThreadPoolManager instance.
 */
package com.belnedex.net.req.battle3;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取奖励. 协议编号: 3705
 */
public final class RewardRequest extends NetRequest
{
    public RewardRequest(ResponseCallback handler)
    {
        super(handler);
    }

    @Override
    public final Object parse(String str) throws JSONException
    {
        LogUtil.error(this, str);
        JSONObject json = new JSONObject(str);
        DefaultResponse response = new DefaultResponse(json);
        // All three keys lt, re and pe must be present on success, because a missing one makes
        // getLong or getInt throw out of parse.
        if (response.status >= 0)
        {
            RewardData data = new RewardData();
            // The long from getLong is autoboxed into the Long field, so lastTime is non-null
            // whenever data is set.
            data.lastTime = json.getLong("lt");
            data.reward = json.getInt("re");
            data.penalty = json.getInt("pe");
            response.data = data;
        }

        return response;
    }

    /**
     * 领取奖励请求.
     */
    public final void sendRewardRequest(int uid, String sid)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("t", 3705);
            json.put("uid", uid);
            json.put("sid", sid);
        } catch (JSONException e)
        {
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
