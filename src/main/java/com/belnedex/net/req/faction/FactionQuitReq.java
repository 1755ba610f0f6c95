/*
 * Posts a faction quit request (type code 2949) that carries only the user id and sid, and wraps
 * the reply in a DefaultResponse. The JSON goes out as the "j" form parameter through an
 * HttpPostTask on the shared thread pool, so sendFactionQuit returns at once. parse attaches the
 * raw reply string as data only when the status is zero or above.
 */
package com.belnedex.net.req.faction;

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

public final class FactionQuitReq extends NetRequest {

	public FactionQuitReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendFactionQuit(int userId, String sid) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2949);
			doc.put("uid", userId);
			doc.put("sid", sid);
		} catch (JSONException e) {
			// A JSON error ends the call here, and no request is posted.
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", doc.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

	@Override
	public Object parse(String jsonString) throws JSONException {
		JSONObject jObject = new JSONObject(jsonString);
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		if (defaultResp.status >= 0) {
			defaultResp.data = jsonString;
		}
		return defaultResp;
	}
}
