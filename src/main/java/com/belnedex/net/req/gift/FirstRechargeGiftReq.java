/*
 * Requests first-recharge gift status from the game server and parses the reply. sendFirstRecharge
 * builds a JSON body with the request type, uid and sid, then posts it on the shared thread pool.
 * The HTTP task is given this object together with the handler. parse turns the server text into a
 * DefaultResponse whose data is the integer "gs" on success.
 */
package com.belnedex.net.req.gift;

import android.util.Log;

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

public final class FirstRechargeGiftReq extends NetRequest {
	public FirstRechargeGiftReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		Log.e("", "首充礼包str==="+gameReturn);
		JSONObject json = new JSONObject(gameReturn);
		LogUtil.error(this, gameReturn);
		DefaultResponse response = new DefaultResponse(json);
		
		// A non-negative status counts as success; getInt throws JSONException if "gs" is then
		// absent.
		if(response.status >= 0) {
			response.data = json.getInt("gs");
		}
		return response;
	}
	
	public final void sendFirstRecharge(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2721);
			json.put("uid", uid);
			json.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		// The whole JSON body travels as one form parameter named "j".
		params.add(new RequestParam("j", json.toString()));
		HttpPostTask request = new HttpPostTask(this, GameConfig.getServerUrl(), params,
				handler);
		ThreadPoolManager.getInstance().execute(request);
	}
}
