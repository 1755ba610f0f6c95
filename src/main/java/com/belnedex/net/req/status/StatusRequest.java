/*
 * Requests the player's level and experience figures with a type-3901 message built from the uid
 * and sid values in static fields of the base GameState, and parses a successful reply into a
 * StatusData. requestStatus posts the JSON as form parameter j via an HttpPostTask handed to the
 * ThreadPoolManager instance. parse then reads tl, te, ne and ec.
 */
package com.belnedex.net.req.status;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取目前状态. 协议编号: 3901
 */
public final class StatusRequest extends NetRequest
{
    public StatusRequest(ResponseCallback handler)
    {
        super(handler);
    }

    @Override
    public final Object parse(String str) throws JSONException
    {
        JSONObject json = new JSONObject(str);
        DefaultResponse response = new DefaultResponse(json);
        // All four keys are required on success, because a missing one makes getInt throw out of
        // parse. A negative status skips them and leaves data unset here.
        if (response.status >= 0)
        {
            StatusData data = new StatusData();
            data.totalLevel = json.getInt("tl");
            data.totalExp = json.getInt("te");
            data.nextExp = json.getInt("ne");
            data.expCost = json.getInt("ec");
            response.data = data;
        }

        return response;
    }

    /**
     * 请求状态信息
     */
    public final void requestStatus()
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("t", 3901);
            json.put("uid", GameState.cachedIdA);
            json.put("sid", GameState.cachedNameB);

        } catch (JSONException e)
        {
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
