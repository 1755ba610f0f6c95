/*
 * Queries the state of one gift by id. sendGiftState posts uid, sid and gid as the JSON "j"
 * parameter on the shared thread pool with this object and the handler. parse wraps the reply in a
 * DefaultResponse and keeps the raw reply string as data when the status is non-negative, leaving
 * field extraction to the callback.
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

public final class GiftStateReq extends NetRequest{
	public GiftStateReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		JSONObject json = new JSONObject(gameReturn);
		DefaultResponse response = new DefaultResponse(json);		
		if(response.status >= 0) {
			response.data = gameReturn;
		}
		return response;
	}
	
	public final void sendGiftState(int uid, String sid,int gid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2702);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("gid", gid);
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
