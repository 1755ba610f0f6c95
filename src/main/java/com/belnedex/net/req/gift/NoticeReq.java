/*
 * Fetches notice strings and stores them in shared game state. sendNotice posts uid and sid on the
 * shared thread pool. On a non-negative status, parse copies each "nt" string into the static
 * GameState.rewardList and also returns the raw reply string as data.
 */
package com.belnedex.net.req.gift;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeReq extends NetRequest{

	public NoticeReq(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public final Object parse(String gameReturn) throws JSONException {
		JSONObject json = new JSONObject(gameReturn);
		DefaultResponse response = new DefaultResponse(json);
		
		if(response.status >= 0) {
			// Without "nt" the list is not cleared, so earlier notices stay; an empty "nt" array
			// leaves the list empty.
			if(json.has("nt")){				
				JSONArray rewardArray = json.getJSONArray("nt");
				// Clearing before adding keeps repeated replies from piling up duplicates. This
				// runs on whichever thread calls parse, while other code may read the same static
				// list.
				GameState.rewardList.clear();
				for(int i=0;i<rewardArray.length();i++){
					GameState.rewardList.add(rewardArray.getString(i));
				}
			}
			
			response.data = gameReturn;
		}
		
		return response;
	}
	
	public final void sendNotice(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 4101);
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
