/*
 * Fetches a pet's fusion figures with a type-1811 request carrying uid, sid and pid, and parses a
 * successful reply into a FusionListResponse. parse logs the raw text, then copies eleven integer
 * fields straight across. sendFusionRequest posts the JSON as form parameter j through an
 * HttpPostTask executed by the ThreadPoolManager instance.
 */
package com.belnedex.net.req.pet;

import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.ui.petfusion.FusionListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宠物融合信息. 协议编号: 1811
 */
public final class PetFusionRequest extends NetRequest
{
    public PetFusionRequest(ResponseCallback handler)
    {
        super(handler);
    }

    @Override
    public final Object parse(String str) throws JSONException
    {
        Log.e("", "宠物融合＝" + str);
        JSONObject json = new JSONObject(str);
        DefaultResponse response = new DefaultResponse(json);
        FusionListResponse result = new FusionListResponse();
        // Every key below is required: one missing key makes getInt throw JSONException out of
        // parse, so no response is returned. On a negative status none of them are read and data
        // is not set here.
        if (response.status >= 0)
        {
            result.gainRate = json.getInt("gr");
            result.battlePower = json.getInt("bp");
            result.evolveGrade = json.getInt("eg");
            result.star = json.getInt("s");
            result.physicalAttack = json.getInt("pa");
            result.lifeAttack = json.getInt("la");
            result.magicAttack = json.getInt("ma");
            result.hpAttack = json.getInt("ha");
            result.speedAttack = json.getInt("sa");
            result.intelligenceAttack = json.getInt("ia");
            result.evolveTimes = json.getInt("et");
            response.data = result;
        }

        return response;
    }

    /**
     * 宠物融合信息发送请求
     */
    public final void sendFusionRequest(int uid, String sid, int pid)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("t", 1811);
            json.put("uid", uid);
            json.put("sid", sid);
            json.put("pid", pid);
        } catch (JSONException e)
        {
            e.printStackTrace();
            return;
        }

        // The whole JSON travels as one string in form field j, the same way every request in
        // these classes reaches GameConfig.getServerUrl().
        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
