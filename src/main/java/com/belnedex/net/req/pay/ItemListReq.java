/*
 * Requests a user's item list and parses the reply into a ListPair of RecordInfo records. parse
 * reads two optional arrays: "szf" fills the pair's first list and "other" fills its second. Both
 * use the same mapping from eight optional keys to RecordInfo fields. requestItemList posts a
 * three-key JSON body under form key "j" through a pooled HttpPostTask.
 */
package com.belnedex.net.req.pay;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ListPair;
import com.belnedex.game.config.RecordInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListReq extends NetRequest {

    public ItemListReq(final ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(final String content) throws JSONException {
        final JSONObject jo = new JSONObject(content);
        final DefaultResponse response = new DefaultResponse(jo);
        // A negative status returns early with no data, so neither array is read.
        if (response.status < 0) {
            return response;
        }

        // Records are added to list.first and list.second without creating them here. When an
        // array key is absent, that list stays as ListPair built it.
        final ListPair list = new ListPair();
        if (jo.has("szf")) {
            final JSONArray ja = jo.getJSONArray("szf");
            // Order is kept: element i of "szf" becomes entry i of list.first. getJSONObject
            // throws JSONException if an element is not an object.
            for (int i = 0; i < ja.length() ; i++) {
                final RecordInfo info = new RecordInfo();
                final JSONObject obj = ja.getJSONObject(i);
                // Each key is checked with has(), so a record that lacks a key keeps RecordInfo's
                // default for that field instead of failing. A key that is present but cannot be
                // read as the requested number type still makes getInt or getLong throw.
                if (obj.has("m")) {
                    info.typeId = obj.getInt("m");
                }
                if (obj.has("g")) {
                    info.count = obj.getInt("g");
                }
                if (obj.has("pg")) {
                    info.startTime = obj.getLong("pg");
                }
                if (obj.has("pc")) {
                    info.endTime = obj.getLong("pc");
                }
                if (obj.has("p")) {
                    info.lastTime = obj.getLong("p");
                }
                if (obj.has("i")) {
                    info.flag = obj.getInt("i");
                }
                if (obj.has("in")) {
                    info.value = obj.getLong("in");
                }
                if (obj.has("d")) {
                    info.text = obj.getString("d");
                }
                list.first.add(info);
            }
        }

        // This loop repeats the "szf" mapping but adds to list.second. A change to the key mapping
        // has to be made in both loops, or the two lists will hold differently filled records.
        if (jo.has("other")) {
            final JSONArray ja = jo.getJSONArray("other");
            for (int i = 0; i < ja.length() ; i++) {
                final RecordInfo info = new RecordInfo();
                final JSONObject obj = ja.getJSONObject(i);
                if (obj.has("m")) {
                    info.typeId = obj.getInt("m");
                }
                if (obj.has("g")) {
                    info.count = obj.getInt("g");
                }
                if (obj.has("pg")) {
                    info.startTime = obj.getLong("pg");
                }
                if (obj.has("pc")) {
                    info.endTime = obj.getLong("pc");
                }
                if (obj.has("p")) {
                    info.lastTime = obj.getLong("p");
                }
                if (obj.has("i")) {
                    info.flag = obj.getInt("i");
                }
                if (obj.has("in")) {
                    info.value = obj.getLong("in");
                }
                if (obj.has("d")) {
                    info.text = obj.getString("d");
                }
                list.second.add(info);
            }
        }
        // data is set even when both arrays were absent. In that case the caller gets a ListPair
        // with nothing added.
        response.data = list;
        return response;
    }

    public final void requestItemList(final int userId, final String sessionId) {
        final JSONObject jo = new JSONObject();
        try {
            // Only the type code, uid and sid are sent; the reply's contents depend on nothing
            // else.
            jo.put("t", 5000);
            jo.put("uid", userId);
            jo.put("sid", sessionId);
        } catch (JSONException e) {
            // On a failed put, the trace is printed and no request is queued.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", jo.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
