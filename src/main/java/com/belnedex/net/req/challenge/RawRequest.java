/*
 * Posts a request with type code 2802, the user id, the session id and the value td, and returns
 * the reply text itself rather than a parsed object.
 */
package com.belnedex.net.req.challenge;

import com.belnedex.async.ResponseCallback;
import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RawRequest extends NetRequest {
	public RawRequest(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		// The text is still parsed once here so that DefaultResponse can read the status;
		// malformed JSON throws JSONException before any data is set.
		JSONObject jsonObject = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObject);
		if (response.status >= 0) {
			// the caller receives the raw response text
			response.data = json;
		}
		return response;
	}

	public void send(int uid, String sid, int td) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("t", 2802);
			jo.put("uid", uid);
			jo.put("sid", sid);
			jo.put("td", td);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> list = new ArrayList<RequestParam>();
		list.add(new RequestParam("j", jo.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				list, handler);
		ThreadPoolManager.getInstance().execute(task);

	}
}
