/*
 * Requests the player's gift list and returns the reply text. sendGiftList posts uid and sid as
 * the JSON "j" parameter on the shared thread pool. parse logs the reply and wraps it in a
 * DefaultResponse. It sets data to the unparsed string only when status is non-negative; on
 * failure, data keeps whatever DefaultResponse gave it.
 */
package com.belnedex.net.req.gift;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GiftListReq extends NetRequest{

	public GiftListReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		// Malformed reply text throws JSONException here, before anything is logged.
		JSONObject json = new JSONObject(gameReturn);
		LogUtil.error(this, gameReturn);
		DefaultResponse response = new DefaultResponse(json);
		
		if(response.status >= 0) {
			response.data = gameReturn;
		}
		return response;
	}
	
	public final void sendGiftList(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2722);
			json.put("uid", uid);
			json.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", json.toString()));
		HttpPostTask request = new HttpPostTask(this, GameConfig.getServerUrl(), params,
				handler);
		ThreadPoolManager.getInstance().execute(request);
	}
}
