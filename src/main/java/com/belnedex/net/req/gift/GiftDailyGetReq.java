/*
 * Claims one daily check-in reward identified by rid. sendDailyGet posts uid, sid and rid as JSON
 * in the "j" parameter on the shared thread pool. parse logs the raw reply and wraps it in a
 * DefaultResponse; on a non-negative status it keeps the unparsed string as data.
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

public final class GiftDailyGetReq extends NetRequest{
	public GiftDailyGetReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		LogUtil.error("GiftDailyGetReq Line:65",gameReturn);
		JSONObject json = new JSONObject(gameReturn);
		DefaultResponse response = new DefaultResponse(json);
		
		// Only the status is read here; any reward details in the reply are left for the callback
		// to parse from the string.
		if(response.status >= 0) {
			response.data = gameReturn;
		}
		return response;
	}
	
	public final void sendDailyGet(int uid, String sid, int rid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 4202);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("rid", rid);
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
