/*
 * Builds a faction bid request and posts it, then wraps the reply in a DefaultResponse.
 * sendFactionBid puts the JSON document into a single "j" form parameter. It then hands an
 * HttpPostTask to the shared thread pool, so the call returns before any reply arrives. parse
 * attaches the raw reply text as data only when the status is zero or above.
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

/**
 * Sends a bid (type code 2950), with buffId as "bid".
 */
public final class FactionBidReq extends NetRequest {

	public FactionBidReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendFactionBid(int userId, String sid, int buffId) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2950);
			doc.put("uid", userId);
			doc.put("sid", sid);
			doc.put("bid", buffId);
		} catch (JSONException e) {
			// If building the JSON fails, the method returns here and no task is created, so
			// nothing is posted.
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
		// A negative status leaves data unset here, so callers should check status before reading
		// data.
		if (defaultResp.status >= 0) {
			defaultResp.data = jsonString;
		}
		return defaultResp;
	}
}
