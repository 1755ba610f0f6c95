/*
 * Asks the server, with type 1311, for a list of strings and returns them as a String array.
 * sendRandomNames posts uid and sid as JSON in form parameter "j" via the thread pool. parse logs
 * the reply, builds a DefaultResponse and, on a non-negative status, copies the "nl" array into
 * data one element at a time.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.NetRequest;
import com.belnedex.net.DefaultResponse;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeListRequest extends NetRequest {

    public NoticeListRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String str) throws JSONException {
        LogUtil.error(this, str);
        JSONObject js = new JSONObject(str);
        DefaultResponse parse = new DefaultResponse(js);

        if (parse.status >= 0) {
            // On success "nl" is required: getJSONArray throws JSONException when the key is
            // missing, so a success reply without it fails the whole parse instead of giving an
            // empty array.
            JSONArray jsonArray = js.getJSONArray("nl");
            String[] names = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                // An empty "nl" array yields a zero-length names array, not null.
                names[i] = jsonArray.getString(i);
            }
            parse.data = names;
        }
        return parse;
    }

    /**
     * Type code 1311. The player and session ids go under the shared "uid" and "sid" keys.
     */
    public final void sendRandomNames(int uid, String sid) {
        JSONObject js = new JSONObject();
        try {
            js.put("t", 1311);
            js.put("uid", uid);
            js.put("sid", sid);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List<RequestParam> params = new ArrayList<>();
        params.add(new RequestParam("j", js.toString()));
        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(),
                params, this.handler);
        ThreadPoolManager.getInstance().execute(post);
    }

}
