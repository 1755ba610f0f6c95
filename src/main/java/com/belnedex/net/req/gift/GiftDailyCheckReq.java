/*
 * Fetches daily check-in progress and turns it into a ProgressGroup. sendDailyCheck posts uid and
 * sid on the shared thread pool. On a non-negative status, parse reads "ss" as the group id, each
 * "list" entry as a Range from "id" to "ft" appended to rewards, and each "rs" integer into items.
 */
package com.belnedex.net.req.gift;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.progress.ProgressGroup;
import com.belnedex.game.progress.Range;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GiftDailyCheckReq extends NetRequest{
	public GiftDailyCheckReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		LogUtil.error("GiftDailyCheckReq Line:71",gameReturn);
		JSONObject json = new JSONObject(gameReturn);
		DefaultResponse response = new DefaultResponse(json);
		
		if(response.status >= 0) {
			ProgressGroup pg = new ProgressGroup();
			
			// The reply is parsed a second time here; json above already holds the same content.
			JSONObject jsonMain = new JSONObject(gameReturn);
			pg.id = jsonMain.getInt("ss");
			
			JSONArray array = jsonMain.getJSONArray("list");
			JSONArray passs = jsonMain.getJSONArray("rs");
			
			// Entries keep server order; a missing "id" or "ft" in any entry throws JSONException
			// and no response is returned.
			for(int i=0;i<array.length();i++){
				JSONObject obj = array.getJSONObject(i);
				
				Range r = new Range();
				r.start = obj.getInt("id");
				r.end = obj.getInt("ft");
				
				pg.rewards.add(r);
			}

			// "rs" must be an array of integers; an empty array adds nothing to items.
			for(int i=0;i<passs.length();i++){
				pg.items.add(passs.getInt(i));
			}
			
			response.data = pg;
		}
		return response;
	}
	
	public final void sendDailyCheck(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 4201);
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
