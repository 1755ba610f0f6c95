/*
 * Asks the server with type code 1706 about a map of entries for one player, and reads one integer
 * back. requestCoins builds the JSON body and queues it on the shared thread pool. parse wraps the
 * reply in a DefaultResponse.
 */
package com.belnedex.net.req.game;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class CoinRequest extends NetRequest {

	public CoinRequest(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public Object parse(String json) throws JSONException {
		JSONObject jObj = new JSONObject(json);
		DefaultResponse result = new DefaultResponse(jObj);
		if (result.status >= 0) {
			// The "ca" key is optional: a successful reply without it gives 0 instead of throwing.
			Integer data = 0;
			if (jObj.has("ca")) {
				data = jObj.getInt("ca");
			}
			result.data = data;
		}
		return result;
	}

	public void requestCoins(final int uid, final String sid,
			final HashMap coinMap) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 1706);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
			jsonObj.put("il", new JSONObject(coinMap));
		} catch (JSONException e) {
			e.printStackTrace();
			// A failed put ends the call quietly: nothing is sent, and no task is queued for the
			// handler.
			return;
		}

		final List<RequestParam> params = new ArrayList<RequestParam>();
		// The body goes as one form field "j" that holds the JSON text.
		params.add(new RequestParam("j", jsonObj.toString()));

		final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
	}
}
