/*
 * Posts a type-1812 request with uid, sid and a pl list converted to a JSONArray, and on success
 * wraps the reply's rlf value in a FusionResultResponse. The raw reply is written to the Android
 * error log before parsing. sendElixirRequest passes an HttpPostTask, carrying this instance and
 * the constructor's handler, to the ThreadPoolManager instance.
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
import com.belnedex.ui.petfusion.FusionResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宠物丹气. 协议编号: 1812
 */
public final class PetElixirRequest extends NetRequest
{
    public PetElixirRequest(ResponseCallback handler)
    {
        super(handler);
    }

    @Override
    public final Object parse(String str) throws JSONException
    {
        Log.e("", "宠物丹气＝＝" + str);
        JSONObject json = new JSONObject(str);
        DefaultResponse response = new DefaultResponse(json);
        // The result object is created before the status check but becomes data only when status
        // is zero or above. In that case rlf is required, and getInt throws if it is absent.
        FusionResultResponse result = new FusionResultResponse();
        if (response.status >= 0)
        {
            result.resultFlag = json.getInt("rlf");
            response.data = result;
        }

        return response;
    }

    /**
     * 宠物丹气发送请求
     */
    public final void sendElixirRequest(int uid, String sid, ArrayList pl)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("t", 1812);
            json.put("uid", uid);
            json.put("sid", sid);
            json.put("pl", new JSONArray(pl));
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
