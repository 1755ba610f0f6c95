/*
 * Asks the server for an NPC's items and record lists with message type 1502, then turns the reply
 * into RecordData. sendItemQuery posts the JSON as parameter j through an HttpPostTask on the
 * shared thread pool, and passes this object as the reply parser. parse sends the reply to
 * parseGroupInfo. That method lets RecordRequest.parseRecords fill the record lists, then adds the
 * ulist ids and the el items on top.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemListRequest extends NetRequest {

    public ItemListRequest(final ResponseCallback handler) {
        super(handler);
    }

    /**
     * Builds one ResInfo per entry. rid goes to iconName and id to id, and both are required. s
     * goes to y only when present, so entries without it keep ResInfo's default y.
     */
    private static List parseItemList(final JSONArray arr) throws JSONException {
        final List itemList = new ArrayList();
        for (int i = 0; i < arr.length(); ++i) {
            final ResInfo itemInfo = new ResInfo();
            final JSONObject itemObj = arr.getJSONObject(i);
            itemInfo.iconName = itemObj.getString("rid");
            itemInfo.id = itemObj.getInt("id");
            if (itemObj.has("s")) {
                itemInfo.y = itemObj.getInt("s");
            }
            itemList.add(itemInfo);
        }
        return itemList;
    }

    /**
     * Copies each element as an int in array order; an empty array gives an empty list, and a
     * non-integer element throws JSONException.
     */
    private static List parseIdList(final JSONArray arr) throws JSONException {
        final List ls = new ArrayList();
        for (int i = 0; i < arr.length(); ++i) {
            ls.add(arr.getInt(i));
        }
        return ls;
    }

    @Override
    public Object parse(final String jsonStr) throws JSONException {
        return parseGroupInfo(jsonStr);
    }

    /**
     * zoneId is sent under mid and npcId under nid; the reply comes back through parse.
     */
    public final void sendItemQuery(final int userid, final String sessionID, final int zoneId, final int npcId) {
        final JSONObject json = new JSONObject();
        try {
            json.put("t", 1502);
            json.put("uid", userid);
            json.put("sid", sessionID);
            json.put("mid", zoneId);
            json.put("nid", npcId);
        } catch (final JSONException e) {
            // If building the JSON fails, the stack trace is printed and nothing is posted.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }

    public DefaultResponse parseGroupInfo(final String json) throws JSONException {
        final JSONObject jsonObj = new JSONObject(json);
        final DefaultResponse response = new DefaultResponse(jsonObj);

        // A negative status leaves data null; callers must check status before reading data.
        if (response.status >= 0) {
            // parseRecords fills the record, sub and red lists. After it, ulist and el are
            // required keys, and getJSONArray throws if either is missing.
            final RecordData recordData = RecordRequest.parseRecords(jsonObj);
            recordData.userList = parseIdList(jsonObj.getJSONArray("ulist"));
            recordData.elementList = parseItemList(jsonObj.getJSONArray("el"));

            response.data = recordData;
        }

        return response;
    }

}
