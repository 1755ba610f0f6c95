/*
 * Requests dungeon settlement and passes the reply back as raw text. sendDungeonSettleReq posts
 * uid and sid as form parameter "j" on the shared thread pool. parse logs the reply and wraps it
 * in a DefaultResponse; when status is zero or higher, it stores the unparsed string as data for
 * the caller to decode.
 */
package com.belnedex.net.req.copy;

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

/**
 * 主副本结算 
 * 
 */
public final class DungeonSettleReq extends NetRequest {

	public DungeonSettleReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		
		LogUtil.error(this, str);
		
		DefaultResponse response = new DefaultResponse(json);

		// On a negative status, data stays unset and only the status fields reach the caller.
		if (response.status >= 0) {
			
			response.data = str;
		}

		return response;
	}

	public void sendDungeonSettleReq(int uid, String sid) {

		JSONObject json = new JSONObject();
		try {
			json.put("t", 4652);
			json.put("uid", uid);
			json.put("sid", sid);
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
