/*
 * Starts a battle in a dungeon stage and returns the battle report text. sendFightReq posts uid,
 * sid, the battle id under "bid" and the dungeon id under "did" as form parameter "z". parse logs
 * the reply; when status is zero or higher, it puts the whole unparsed reply string into the
 * DefaultResponse's data for the caller to decode.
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
 * 战报
 * 
 */
public final class FightReq extends NetRequest {

	public FightReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error("MainCopyFightReq Line:82", str);
		
		// This parse only checks the text and feeds DefaultResponse; the data set below is the
		// original string, not this object.
		JSONObject json = new JSONObject(str);
		
		DefaultResponse response = new DefaultResponse(json);

		if (response.status >= 0){
			response.data = str;
		}
		
		return response;
	}

	public void sendFightReq(int uid, String sid, int battleId, int dungeonId) {

		JSONObject json = new JSONObject();
		try {
			json.put("t", 4602);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("bid", battleId);
			json.put("did", dungeonId); // 关卡ID
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> reqs = new ArrayList<RequestParam>();
		reqs.add(new RequestParam("z", json.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				reqs, handler);

		ThreadPoolManager.getInstance().execute(task);
	}
	
}
