/*
 * Asks the server for a bonus value with a type 3402 body and decodes the reply's b field into a
 * CounterResult. The request is posted on the thread pool, and parse sets the result as response
 * data only when status is zero or more.
 */
package com.belnedex.net.req.gang;

import android.util.Log;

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

public final class CounterRequest extends NetRequest {

	public CounterRequest(ResponseCallback call) {
		super(call);
	}

	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		// The raw reply is written to the info log with a marker suffix before decoding.
		Log.i("str==", str + "xxxxx");

		DefaultResponse resp = new DefaultResponse(json);
		CounterResult slr = new CounterResult();
		if (resp.status >= 0) {
			// b is required on success; without it, getInt throws JSONException.
			slr.bonus = json.getInt("b");
			resp.data = slr;
		}
		return resp;
	}

	/**
	 * t:3402 uid:用户ID sid:服务器ID
	 */

	public void requestCounter(int userId, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3402);
			json.put("uid", userId);
			json.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

}
