/*
 * Sends a gift-collect request for one gift id and hands back the raw reply. sendGiftCollect posts
 * a JSON body with uid, sid and gid on the shared thread pool. parse wraps the reply in a
 * DefaultResponse; when its status is non-negative, it stores the unparsed reply string as data
 * and leaves further reading to the callback.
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

public final class GiftCollectReq extends NetRequest{

	public GiftCollectReq(ResponseCallback handler) {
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
	
	public final void sendGiftCollect(int uid, String sid,int gid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2731);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("gid",gid);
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
