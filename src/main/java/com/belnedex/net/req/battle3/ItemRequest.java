/*
 * Posts a type-3704 request with uid and sid, and parses the reply into an ItemData attached to
 * the DefaultResponse. sendStop queues the HttpPostTask through the ThreadPoolManager instance.
 * parse logs the raw reply text first, then fills the counters and the parallel item lists only
 * when status is zero or above.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取道具. 协议编号: 3704
 */
public final class ItemRequest extends NetRequest
{
    public ItemRequest(ResponseCallback handler)
    {
        super(handler);
    }

    @Override
    public final Object parse(String str) throws JSONException
    {
        LogUtil.error(this, str);
        JSONObject json = new JSONObject(str);
        DefaultResponse response = new DefaultResponse(json);
        // A negative status skips every key read below and leaves data as DefaultResponse set it.
        if (response.status >= 0)
        {
            ItemData data = new ItemData();
            // The keys pe, re and lp are required: getInt throws JSONException when one is
            // missing, and that exception propagates out of parse.
            data.pending = json.getInt("pe");
            data.remain = json.getInt("re");
            data.lapse = json.getInt("lp");
            // ac is optional; without it active keeps its default of 0.
            if (json.has("ac"))
            {
                data.active = json.getInt("ac");
            }

            if (json.has("il"))
            {
                JSONArray list = json.getJSONArray("il");
                for (int i = 0; i < list.length(); i++)
                {
                    // Each entry must hold both id and ia, and both are added in the same pass, so
                    // index i of itemIds and itemAmounts describes one item; for example
                    // [{id:5,ia:2}] gives ids [5] and amounts [2].
                    JSONObject sub = list.getJSONObject(i);
                    data.itemIds.add(sub.getInt("id"));
                    data.itemAmounts.add(sub.getInt("ia"));
                }
            }
            response.data = data;
        }

        return response;
    }

    /**
     * 领取道具发送请求.
     */
    public final void sendStop(int uid, String sid)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("t", 3704);
            json.put("uid", uid);
            json.put("sid", sid);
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
