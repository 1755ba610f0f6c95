/*
 * Asks which gift is currently available and how many times remain. sendGiftStatus posts uid and
 * sid on the shared thread pool. parse turns a successful reply into a GiftStatus for the
 * callback.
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

public final class GiftStatusReq extends NetRequest{
	public GiftStatusReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		JSONObject json = new JSONObject(gameReturn);
		DefaultResponse response = new DefaultResponse(json);
		
		if(response.status >= 0) {
			GiftStatus gs = new GiftStatus();
			// When "gid" is present, "rt" must be too, or getInt throws JSONException. Without
			// "gid" the result is giftId -1 with remainTimes 0, so a successful reply always
			// yields a GiftStatus.
			if(json.has("gid")){				
				gs.giftId = json.getInt("gid");
				gs.remainTimes = json.getInt("rt");
			}else{
				gs.giftId = -1;
				gs.remainTimes = 0;
			}
			
			response.data = gs;
		}
			
		return response;
	}
	
	public final void sendGiftStatus(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2701);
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
