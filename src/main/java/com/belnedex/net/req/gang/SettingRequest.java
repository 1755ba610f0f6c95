/*
 * Sends a type 3410 settings update carrying s1, s2 and b, and decodes the reply. parse attaches
 * no data, so callers get only the DefaultResponse and its status.
 */
package com.belnedex.net.req.gang;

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

public final class SettingRequest extends NetRequest {

	public SettingRequest(ResponseCallback call) {
		super(call);
	}

	@Override
	public Object parse(String str) throws JSONException {
		// A malformed reply makes the JSONObject constructor throw JSONException.
		JSONObject json = new JSONObject(str);
		DefaultResponse resp = new DefaultResponse(json);
		int status = resp.status;
		return resp;
	}

	/**
	 * t:3410 uid:用户ID sid:服务器ID s1 s2 b
	 */

	public void requestSetting(int userId, String sid, int list1, int list2,
			int bb) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3410);
			json.put("uid", userId);
			json.put("sid", sid);
			// The list1, list2 and bb arguments go out under the keys s1, s2 and b.
			json.put("s1", list1);
			json.put("s2", list2);
			json.put("b", bb);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		// Returns once the task is queued; the reply is handled later on the pool.
		ThreadPoolManager.getInstance().execute(task);
	}
}
