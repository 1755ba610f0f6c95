/*
 * Sends a request with type code 2109 for a player and reports only the outcome. requestStatus
 * queues the POST on the shared thread pool. parse returns a bare DefaultResponse built from the
 * reply and sets no data of its own.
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

public final class StatusRequest extends NetRequest {

	public StatusRequest(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public Object parse(String json) throws JSONException {
		JSONObject jObj = new JSONObject(json);
		// The status is not checked here, unlike the other requests. Whatever DefaultResponse
		// reads from the reply is the whole result.
		return new DefaultResponse(jObj);
	}

	public void requestStatus(final int uid, final String sid) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 2109);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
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
