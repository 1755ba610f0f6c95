/*
 * Posts a command carrying only the user id and session string, and decodes the reply into a
 * GroupInfo whose members are ItemInfo entries. parse builds the DefaultResponse first and
 * attaches the GroupInfo as data only when status is non-negative. sendRandomEvent serializes the
 * body into form parameter "j" and runs an HttpPostTask on the shared thread pool.
 */
package com.belnedex.net.req.game2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.chapter.GroupInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.net.req.game.ItemInfo;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RandomEventReq extends NetRequest {
    public RandomEventReq(ResponseCallback responseCallback) {
        super(responseCallback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        LogUtil.error("RandomEventReq", response);
        JSONObject json = new JSONObject(response);
        // status is required; getInt throws if it is missing or not numeric.
        int status = json.getInt("status");
        DefaultResponse defaultResponse = new DefaultResponse(json);
        // For status 0 or above, a GroupInfo is attached even if et, br and il are all absent, in
        // which case it holds only its defaults. A negative status leaves data unset here.
        if (status >= 0) {
            GroupInfo info =  new GroupInfo();
            if (json.has("et")) {
                info.groupId = json.getInt("et");
            }
            // stores the whole raw response when "br" is present
            if (json.has("br")) {
                info.groupName = response;
            }
            // Each il entry must contain pid, ia and is. One missing key throws and aborts the
            // parse before data is assigned, so no partial group reaches the caller.
            if ( json.has("il")) {
                JSONArray array = json.getJSONArray("il");
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject item = array.getJSONObject(i);

                    ItemInfo itemInfo = new ItemInfo();
                    itemInfo.itemId = item.getInt("pid");
                    itemInfo.amount = item.getInt("ia");
                    // is is read with getInt, so a boolean value there would throw JSONException.
                    itemInfo.isValue = item.getInt("is");
                    info.members.add(itemInfo);
                }
            }

            defaultResponse.data = info;
        }

        return defaultResponse;
    }

    public final void sendRandomEvent(int uid, String sid) {
        JSONObject json = new JSONObject();
        int cmdId = 2614;
        try {
            json.put("t", cmdId);
            json.put("uid", uid);
            json.put("sid", sid);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));

        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);

    }
}
