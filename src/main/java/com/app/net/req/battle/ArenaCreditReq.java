/*
 * Requests the player's arena credit with command 2308. When DefaultResponse reports a
 * non-negative status, the integer "cr" becomes the response data. It follows the same build, post
 * and parse flow as the other arena requests.
 */
package com.app.net.req.battle;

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
 * 竞技场积分请求
 */
public final class ArenaCreditReq extends NetRequest {

	public ArenaCreditReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		DefaultResponse response = new DefaultResponse(json);
		if(response.status>=0){
			// On a non-negative status "cr" must be present, or getInt throws JSONException; on a
			// negative status it is never read, and data stays as DefaultResponse left it.
			int credit = json.getInt("cr");
			response.data = credit;
		}
		return response;
	}

	/**
	 * 请求竞技场积分
	 */
	public final void requestCredit(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2308);
			json.put("uid", uid);
			json.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
