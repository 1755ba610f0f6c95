/*
 * Posts a type-3702 request carrying uid and sid, and returns the reply as a DefaultResponse
 * without further parsing. sendPause packs the JSON into form parameter j and builds an
 * HttpPostTask that gets this instance and the constructor's handler. The task is then executed
 * through the ThreadPoolManager instance.
 */
package com.belnedex.net.req.battle3;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pauses the on-hook battle. 协议编号: 3702
 */
public final class GuildRequest extends NetRequest
{
    public GuildRequest(ResponseCallback handler)
    {
        super(handler);
    }

    @Override
    public final Object parse(String str) throws JSONException
    {
        JSONObject json = new JSONObject(str);
        return new DefaultResponse(json);
    }

    /**
     * 送公会报名发送请求
     */
    public final void sendPause(int uid, String sid)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("t", 3702);
            json.put("uid", uid);
            json.put("sid", sid);
        } catch (JSONException e)
        {
            // On a JSON error the trace is printed and the method returns, so no request goes out.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
