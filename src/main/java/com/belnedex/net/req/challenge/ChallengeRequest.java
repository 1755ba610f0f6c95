/*
 * Posts a request with type code 2807, the user id, the session id and the value f, and on a
 * non-negative status hands back the unparsed reply text as the response data. The JSON body goes
 * out as form parameter "j" through an HttpPostTask run on the shared pool.
 */
package com.belnedex.net.req.challenge;

import android.util.Log;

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

public final class ChallengeRequest extends NetRequest {
	public ChallengeRequest(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		// Logs the raw reply at info level before parsing, so the log also shows replies that
		// later fail to parse.
		Log.i("CHALLENG .STR", json + "znnnnnnnnnn");
		JSONObject jsonObject = new JSONObject(json);
		DefaultResponse response = new DefaultResponse(jsonObject);
		if (response.status >= 0) {
			response.data = json;
		}
		return response;
	}

	public void send(int uid, String sid, int f) {
		JSONObject jo = new JSONObject();
		try {
			jo.put("t", 2807);
			jo.put("uid", uid);
			jo.put("sid", sid);
			jo.put("f", f);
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
