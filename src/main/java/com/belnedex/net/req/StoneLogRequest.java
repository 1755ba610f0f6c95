/*
 * Sends a space-separated result string as message type 1901 with c fixed at 4, splitting it into
 * numbered fields. Each value and the raw reply body are also written through LogUtil. parse logs
 * the reply before wrapping it in a DefaultResponse.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoneLogRequest extends NetRequest {

    public StoneLogRequest(final ResponseCallback handler) {
        super(handler);
    }

    @Override
    public final Object parse(final String jsonStr) throws JSONException {
        // Logs the raw reply before parsing, so it appears even when the JSON is malformed.
        LogUtil.warn(this, jsonStr);

        final JSONObject json = new JSONObject(jsonStr);
        return new DefaultResponse(json);
    }

    public final void sendStoneLog(final int userId, final String sessionID, final String res) {
        final JSONObject json = new JSONObject();
        try {
            json.put("t", 1901);
            json.put("uid", userId);
            json.put("sid", sessionID);
            json.put("c", 4);

            // The parts become v1, v2 and so on in order, starting at 1 and kept as strings. If
            // the split yields a, b and c, the payload gets v1=a, v2=b and v3=c.
            final String[] values = StringUtils.split(res, " ");
            for (int i = 0; i < values.length; i++) {
                LogUtil.error("StoneLog", values[i]);
                json.put("v" + (i + 1), values[i]);
            }
        } catch (final JSONException e) {
            // Any failure while adding fields stops the send, even after earlier values were
            // logged.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
