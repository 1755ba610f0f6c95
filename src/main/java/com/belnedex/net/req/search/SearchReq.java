/*
 * Builds the player search request (type 1601) and turns its JSON reply into a DefaultResponse
 * carrying a SearchResult. sendSearch serializes the query into a single "j" form parameter and
 * queues an HttpPostTask through ThreadPoolManager. The task is given this request object and the
 * callback inherited from NetRequest. parse wraps the reply and fills the result only when the
 * status is zero or above.
 */
package com.belnedex.net.req.search;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询玩家信息
 * <p/>
 * 请求：{"t":1601,"uid":1,"sid":1,"tp":...}
 * <p/>
 * 返回：pid, n, lv, bp, C, g, a, s，可选 vl
 * 状态为负数时表示错误
 */
public final class SearchReq extends NetRequest {

    public SearchReq(ResponseCallback handler) {
        super(handler);
    }

    @Override
    public Object parse(String data) throws JSONException {
        LogUtil.error("SearchReq Line:47", data);

        JSONObject object = new JSONObject(data);
        DefaultResponse resp = new DefaultResponse(object);

        // >= 0 表示正确返回
        if (resp.status >= 0) {
            // Every key except "vl" is read with getInt or getString, so a success reply missing
            // any of them throws JSONException out of parse instead of leaving a default.
            SearchResult data1 = new SearchResult();
            data1.pid = object.getInt("pid");
            data1.name = object.getString("n");
            data1.level = object.getInt("lv");
            data1.battlePower = object.getInt("bp");
            data1.category = object.getString("C");
            data1.grade = object.getInt("g");
            data1.alias = object.getString("a");
            data1.state = object.getInt("s");

            // When "vl" is absent, value keeps the int default 0, so an absent value reads the
            // same as a sent 0.
            if (object.has("vl")) {
                data1.value = object.getInt("vl");
            }
            resp.data = data1;
        }
        // On a negative status the response is returned with data not set by this method.
        return resp;
    }

    /**
     * 
     * @Description: 发送查询请求
     * @param pid
     *            查询类型 (tp)
     */
    public void sendSearch(final int playerId, final String sid, final String pid) {
        JSONObject object = new JSONObject();
        try {
            object.put("t", 1601);
            object.put("uid", playerId);
            object.put("sid", sid);
            // The pid argument is sent under "tp"; for example (7, "abc", "2") yields t=1601,
            // uid=7, sid="abc", tp="2".
            object.put("tp", pid);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException while building aborts the send, so no task is created.
            return;
        }
        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", object.toString()));
        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(post);
    }


}
