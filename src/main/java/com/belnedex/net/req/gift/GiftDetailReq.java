/*
 * Asks the server for details of one gift, passing its id as "gid". sendGiftDetail posts the JSON
 * body on the shared thread pool with this object and the handler. parse wraps the reply in a
 * DefaultResponse and, when the status is non-negative, stores the raw reply string as data for
 * the callback to read.
 */
package com.belnedex.net.req.gift;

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

public final class GiftDetailReq extends NetRequest {

	public GiftDetailReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		JSONObject json = new JSONObject(gameReturn);
		DefaultResponse response = new DefaultResponse(json);
		if (response.status >= 0) {
			response.data = gameReturn;
		}
		return response;
	}

	public final void sendGiftDetail(int uid, String sid, int giftId) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2712);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("gid", giftId);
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
