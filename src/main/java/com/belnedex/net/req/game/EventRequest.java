/*
 * Sends an event id to the server with type code 2102 and returns the reply mostly unparsed.
 * requestEvent queues the POST on the shared thread pool. parse builds a DefaultResponse and
 * stores the raw JSON text as its data.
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRequest extends NetRequest {

	public EventRequest(ResponseCallback handler) {
		super(handler);
	}

	/**
	 * parse is declared final, so subclasses cannot replace it. data is set to the raw text
	 * whatever the status, unlike the requests that check status first.
	 */
	@Override
	public final Object parse(String json) throws JSONException {
		// The text is still parsed, so a malformed reply throws JSONException here.
		JSONObject jObj = new JSONObject(json);
		DefaultResponse result = new DefaultResponse(jObj);
		result.data = json;
		return result;
	}

	public void requestEvent(final int uid, final String sid, final int eventId) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 2102);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
			jsonObj.put("eid", eventId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		final List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", jsonObj.toString()));

		final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
	}
}
