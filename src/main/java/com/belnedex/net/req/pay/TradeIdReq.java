/*
 * Asks the server for a trade id for a given server, pay method and channel, and returns it as the
 * response data. requestTradeId posts the JSON body under form key "j" via a pooled HttpPostTask.
 * parse reads "tid" only from replies whose status is not negative.
 */
package com.belnedex.net.req.pay;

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

public final class TradeIdReq extends NetRequest {

    public TradeIdReq(final ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(final String content) throws JSONException {
        final JSONObject jo = new JSONObject(content);
        final DefaultResponse response = new DefaultResponse(jo);
        // The condition is written the other way round from the sibling requests, but the effect
        // is the same. Error replies return with no data, and only success replies must carry
        // "tid", since getString throws JSONException without it.
        if (response.status >= 0) {
            final String tradeId = jo.getString("tid");
            response.data = tradeId;
        }
        return response;
    }

    public final void requestTradeId(final int userId, final String sessionId, final int serverId,
                                    final int payMethod, final String channelsId) {
        final JSONObject jo = new JSONObject();
        try {
            jo.put("t", 5061);
            jo.put("uid", userId);
            jo.put("sid", sessionId);
            jo.put("srvid", serverId);
            jo.put("pm", payMethod);
            // Here "cpid" is the caller's String, whereas ChargeReq fills the same key from
            // ConfigConstants.defaultAppId.
            jo.put("cpid", channelsId);
        } catch (JSONException e) {
            // A failed put prints the trace and returns before any task is created.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", jo.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
