/*
 * Sends a type-3701 request carrying uid and sid plus mid, iid and an hp value under the key h,
 * and reads the reply back as a plain DefaultResponse. sendStart builds the JSON and posts it as
 * form parameter j to GameConfig.getServerUrl() through an HttpPostTask. The task receives this
 * instance and the handler given to the constructor, and it is handed to the ThreadPoolManager
 * instance to execute.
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
 * Starts the on-hook battle. 协议编号: 3701
 */
public final class BattleRequest extends NetRequest
{
    public BattleRequest(ResponseCallback handler)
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
     * 伤害请求.
     */
    public final void sendStart(int uid, String sid, int mid, int iid, int hp)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("t", 3701);
            json.put("uid", uid);
            json.put("sid", sid);
            json.put("mid", mid);
            json.put("iid", iid);
            json.put("h", hp);
        } catch (JSONException e)
        {
            // If building the JSON fails, the trace is printed and the method returns, so no task
            // is created and the handler is never attached to one.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
