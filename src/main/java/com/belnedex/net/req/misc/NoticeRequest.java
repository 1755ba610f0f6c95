/*
 * Posts request type 2908 for a user and session and reads the reply into a list of MailEntry
 * records. sendMemberList queues the post on the shared thread pool. parse always returns a
 * DefaultResponse; when the status is non-negative, its data is the list built from the optional
 * "ml" array.
 */
package com.belnedex.net.req.misc;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.data.MailEntry;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send into server json request and handle responses
 */
public final class NoticeRequest extends NetRequest {

    public NoticeRequest(ResponseCallback responseHandler) {
        super(responseHandler);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object parse(String response) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        // A status of 0 or above counts as success. A negative status leaves data unset, while a
        // success without "ml" gives an empty list.
        boolean success = jsonObject.getInt("status") >= 0;
        DefaultResponse defaultResponse = new DefaultResponse(jsonObject);
        if (success) {
            List<Object> data = new ArrayList<Object>();
            if (jsonObject.has("ml")) {
                JSONArray sl = jsonObject.getJSONArray("ml");
                for (int i = 0; i < sl.length(); ++i) {
                    JSONObject info = sl.getJSONObject(i);
                    MailEntry item = new MailEntry();
                    // Each entry must carry all eleven keys. "vl" goes to position, "g" to gangId,
                    // "p" to currentGong, "tc" to totalGong, "ac" to activeCount and "os" to side.
                    item.id = info.getInt("id");
                    item.position = info.getInt("vl");
                    item.gangId = info.getInt("g");
                    item.roleType = info.getInt("s");
                    item.name = info.getString("n");
                    item.level = info.getInt("l");
                    item.battlePower = info.getInt("bp");
                    item.currentGong = info.getInt("p");
                    item.totalGong = info.getInt("tc");
                    item.activeCount = info.getInt("ac");
                    item.side = info.getInt("os");
                    // Order follows the array, so the first "ml" entry becomes element 0 of the
                    // list.
                    data.add(item);
                }
            }
            defaultResponse.data = data;
        }
        return defaultResponse;
    }

    public final void sendMemberList(int player, String sid) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("t", 2908);
            // The player argument is sent as "uid", the same key the other requests fill from
            // userId.
            postData.put("uid", player);
            postData.put("sid", sid);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List params = new ArrayList();
        params.add(new RequestParam("j", postData.toString()));
        HttpPostTask httpRequestTask = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(httpRequestTask);
    }

}
