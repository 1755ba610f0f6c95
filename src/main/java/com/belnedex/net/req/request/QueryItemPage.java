/*
 * Asks for one page of auction items. sendItemPage sends a name, level, type and quality with the
 * page number, and fixes the page size at 10. It builds the request and posts it on the thread
 * pool. parse wraps the reply in a DefaultResponse and, for a status of zero or more, fills data
 * with the ArrayList that ItemListParser builds.
 */
package com.belnedex.net.req.request;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.NetRequest;
import com.belnedex.net.DefaultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryItemPage extends NetRequest {
    public QueryItemPage(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String response) throws JSONException {
        JSONObject jSONObject = new JSONObject(response);
        DefaultResponse response2 = new DefaultResponse(jSONObject);
        if (response2.status >= 0) {
            response2.data = (ArrayList) ItemListParser.parseItemList(jSONObject);
        }
        return response2;
    }

    /**
     * A null name makes put drop "in" from the request instead of sending it. page is not
     * range-checked and is sent as given.
     */
    public final void sendItemPage(String name, int level, int type, int quality, int page) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("t", 3102);
            jSONObject.put("uid", GameState.cachedIdA);
            jSONObject.put("sid", GameState.cachedNameB);
            // name, level, type and quality go out unchecked as "in", "il", "it" and "is".
            jSONObject.put("in", name);
            jSONObject.put("il", level);
            jSONObject.put("it", type);
            jSONObject.put("is", quality);
            jSONObject.put("pn", page);
            // "ps" is fixed at 10 and is not a parameter of this method.
            jSONObject.put("ps", 10);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List arrayList = new ArrayList();
        arrayList.add(new RequestParam("j", jSONObject.toString()));
        ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), arrayList, this.handler));
    }
}
