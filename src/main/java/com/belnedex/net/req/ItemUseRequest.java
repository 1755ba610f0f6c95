/*
 * Tells the server to use an item on an NPC, as message type 2202, and wraps the reply in a plain
 * DefaultResponse. sendItemUse builds the JSON and sends it as parameter j through an HttpPostTask
 * on the shared thread pool. This object parses the reply and the constructor's handler receives
 * the result.
 */
package com.belnedex.net.req;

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

public final class ItemUseRequest extends NetRequest {

    public ItemUseRequest(final ResponseCallback handler) {
        super(handler);
    }

    @Override
    public final Object parse(final String jsonStr) throws JSONException {
        final JSONObject json = new JSONObject(jsonStr);
        return new DefaultResponse(json);
    }

    public final void sendItemUse(final int userId, final String sessionID, final int npcId, final int itemId,
            final int count) {
        final JSONObject json = new JSONObject();
        try {
            json.put("t", 2202);
            json.put("uid", userId);
            json.put("sid", sessionID);
            json.put("nid", npcId);
            json.put("iid", itemId);
            // ct is always sent as 0; the caller's count travels under bc instead.
            json.put("ct", 0);
            json.put("bc", count);
        } catch (final JSONException e) {
            // On a JSON error the trace is printed and no request is posted.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }

}
