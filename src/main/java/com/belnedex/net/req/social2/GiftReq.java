/*
 * Sends a gift to a friend and returns the server's gift value. sendGiftReq posts uid, sid and the
 * friend id under "m" as form parameter "j" on the shared thread pool. parse reads status first;
 * when it is zero or higher and the reply has "gift", data is set to that integer.
 */
package com.belnedex.net.req.social2;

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
 * 赠送礼物
 * 
 */
public final class GiftReq extends NetRequest {

	public GiftReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		int t = json.getInt("status");
		DefaultResponse response = new DefaultResponse(json);

		if (t >= 0) {
			// Without gift, data stays unset even on success.
			if (json.has("gift")) {
				response.data = json.getInt("gift");
			}
		}
		
		return response;
	}

	public void sendGiftReq(int uid, String sid, int friendId) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3504);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("m", friendId);

		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> reqs = new ArrayList<RequestParam>();
		reqs.add(new RequestParam("j", json.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				reqs, handler);

		ThreadPoolManager.getInstance().execute(task);
	}
	
}
