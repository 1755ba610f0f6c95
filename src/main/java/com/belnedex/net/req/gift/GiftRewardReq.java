/*
 * Redeems a gift reward using the c and pt strings and parses what was granted. sendGiftReward
 * posts uid, sid, c and pt on the shared thread pool. On a non-negative status, parse builds an
 * ItemUseData from optional gold "rg", optional cash "rc" and an optional item list "rl".
 */
package com.belnedex.net.req.gift;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.net.req.game.ItemInfo;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GiftRewardReq extends NetRequest{
	public GiftRewardReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		JSONObject json = new JSONObject(gameReturn);
		LogUtil.error(this, gameReturn);
		DefaultResponse response = new DefaultResponse(json);
		
		if(response.status >= 0) {
			ItemUseData iu = new ItemUseData();
			// An absent "rg" or "rc" leaves gold or cash at the ItemUseData defaults.
			if(json.has("rg")){
				iu.gold = json.getLong("rg");
			}
			if(json.has("rc")){
				iu.cash = json.getLong("rc");
			}
			
			if(json.has("rl")){
				JSONArray array = json.getJSONArray("rl");
				for(int i=0;i<array.length();i++){
					ItemInfo ii = new ItemInfo();
					JSONObject obj = array.getJSONObject(i);
					// Only "iid" is optional per entry. "pid", "ia" and "is" are required, and a
					// missing one throws JSONException, discarding the whole response.
					if(obj.has("iid")){
						ii.itemId = obj.getInt("iid");
					}
					ii.pieceId = obj.getInt("pid");
					ii.amount = obj.getInt("ia");
					ii.isValue = obj.getInt("is");
					// Items are appended in the order the server lists them.
					iu.items.add(ii);
				}
			}
			response.data = iu;
		}
			
		return response;
	}
	
	public final void sendGiftReward(int uid, String sid,String c, String pt) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 4003);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("c", c);
			json.put("pt",pt);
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
