/*
 * Fetches consecutive-login gift status and splits the reward ids into received and still-open
 * ones. sendDayStatus posts uid and sid. parse reads the day count "d" and the "gids" array, then
 * removes those ids from the first d entries of GiftContinueAdapter.rewardIds to fill a
 * GiftDayData.
 */
package com.belnedex.net.req.gift;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.ui.gift.GiftContinueAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GiftDayStatusReq extends NetRequest{
	public GiftDayStatusReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		JSONObject json = new JSONObject(gameReturn);
		DefaultResponse response = new DefaultResponse(json);
		
		if(response.status >= 0) {
			GiftDayData gd = new GiftDayData();
			gd.days = json.getInt("d");
			
			JSONArray array = json.getJSONArray("gids");
			gd.gids = new int[array.length()];
			for(int i=0;i<array.length();i++){
				gd.gids[i] = array.getInt(i);
			}
			// receivedIds gets the same length and the same values as gids.
			gd.receivedIds = new int[array.length()];
			List<Integer> cloneids = new ArrayList<Integer>();
			// Requires d to be at most the length of rewardIds; a larger value throws
			// ArrayIndexOutOfBoundsException.
			for(int i=0;i<gd.days;i++){
				cloneids.add(GiftContinueAdapter.rewardIds[i]);
			}
			
			for(int i=0;i<gd.receivedIds.length;i++){
				gd.receivedIds[i] = array.getInt(i);
				// remove(Integer) drops the first equal value, not an index. For reward ids 10,
				// 20, 30 with d = 3 and gids [20], remainIds becomes [10, 30].
				cloneids.remove(Integer.valueOf(gd.receivedIds[i]));
			}
			
			gd.remainIds = new int[cloneids.size()];
			
			for(int i=0;i<cloneids.size();i++){
				gd.remainIds[i] = cloneids.get(i).intValue();
			}
			
			response.data = gd;
		}
			
		return response;
	}
	
	public final void sendDayStatus(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2711);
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
