/*
 * Queries a single integer value for the user (type code 4901); the request carries only uid and
 * sid. parse returns a DefaultResponse whose data is the reply's "ng".
 */
package com.net.req.pet;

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
 * Discription:精灵ng值查询
 */
public final class PetNgReq extends NetRequest {
	public PetNgReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String jsonStr) throws JSONException {
		JSONObject json = new JSONObject(jsonStr);
		DefaultResponse dr = new DefaultResponse(json);
		if (dr.status >= 0) {
			// A missing "ng" yields 0 instead of an exception, so a reply without it cannot be
			// told apart from one that sends 0; the value is boxed as an Integer.
			dr.data = (json.has("ng")) ? json.getInt("ng") : 0;
		}
		return dr;
	}

	/**
	 * 查询精灵ng值
	 */
	public void sendPetNg(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 4901);
			json.put("uid", uid);
			json.put("sid", sid);
		} catch (JSONException e1) {
			e1.printStackTrace();
			return;
		}
		List<RequestParam> parames = new ArrayList<RequestParam>();
		RequestParam jsonPram = new RequestParam("j", json.toString());
		parames.add(jsonPram);

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				parames, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

}
