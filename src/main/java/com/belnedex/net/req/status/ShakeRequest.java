/*
 * Sends a type-3902 request with a shakeType plus the uid and sid values read from static fields
 * of the base GameState, and parses the reply into a model GameState. parse stores the coin value
 * in the static count field of the model GameState, which every instance shares. It then turns
 * each sdl entry, a one-key object, into a map of eachmoney and eachexp, using parseDigits to turn
 * the key text into the eachmoney number.
 */
package com.belnedex.net.req.status;

import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求摇一摇. 协议编号: 3902
 */
public final class ShakeRequest extends NetRequest
{
    public ShakeRequest(ResponseCallback handler)
    {
        super(handler);
    }

    /**
     * 解析字符串, * 10次方.
     */
    private static int parseDigits(String str)
    {
        // Each character must be a decimal digit, or Integer.parseInt throws
        // NumberFormatException, so a sign or a space is rejected.
        int[] nums = new int[str.length()];
        for (int i = 0; i < nums.length; i++)
        {
            nums[i] = Integer.parseInt(str.substring(i, i + 1));
        }

        int ret = 0;
        for (int i = 0; i < nums.length; i++)
        {
            // Digits are weighted by their position from the right, so "305" gives 3*100 + 0*10 +
            // 5*1 = 305. The compound assignment narrows the double from Math.pow back to int.
            ret += nums[i] * Math.pow(10, nums.length - i - 1);
        }

        return ret;
    }

    @Override
    public final Object parse(String str) throws JSONException
    {
        Log.e("", "str=" + str);
        JSONObject json = new JSONObject(str);
        DefaultResponse response = new DefaultResponse(json);
        if (response.status >= 0)
        {
            com.belnedex.game.model.state.GameState state = new com.belnedex.game.model.state.GameState();
            // count is static, so this write is seen through every model GameState, not only the
            // new state object.
            com.belnedex.game.model.state.GameState.count = json.getInt("coin");
            if (json.has("sdl"))
            {
                JSONArray json2 = new JSONArray();
                json2 = json.getJSONArray("sdl");
                Log.e("", "array=" + json2);
                List<Map<String, Integer>> items = new ArrayList<Map<String, Integer>>();
                for (int i = 0; i < json2.length(); i++)
                {
                    Map<String, Integer> map = new HashMap<String, Integer>();
                    JSONObject result = (JSONObject) json2.get(i);
                    Iterator<String> keys = result.keys();
                    String eachMoney = "";
                    // The loop keeps the last key returned. Each entry is expected to carry one
                    // key, whose name is the money amount and whose value is the exp.
                    while (keys.hasNext())
                    {
                        eachMoney = keys.next().toString();
                    }
                    
                    // The cast requires the value to be stored as an Integer; any other number
                    // type throws ClassCastException.
                    Integer eachExp = (Integer) result.get(eachMoney);
                    map.put("eachmoney", parseDigits(eachMoney));
                    map.put("eachexp", eachExp);
                    items.add(map);
                }

                state.items = items;
            }
            response.data = state;
        }

        return response;
    }

    /**
     * 请求摇一摇
     */
    public final void requestShake(int type)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("t", 3902);
            json.put("uid", GameState.cachedIdA);
            json.put("sid", GameState.cachedNameB);
            json.put("shakeType", type);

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
