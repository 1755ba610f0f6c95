/*
 * Fetches the star-reward state of one section and returns it as a StageGroup with one
 * StarRewardItem per reward. sendStarRewardReq posts uid, sid and the section id as form parameter
 * "j" on the shared thread pool. parse logs the reply and reads status first; when status is zero
 * or higher, it fills the group from the reply.
 */
package com.belnedex.net.req.copy;

import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.stage.StageGroup;
import com.belnedex.game.stage.StarRewardItem;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主副本星星奖励信息
 * 
 */
public final class StarRewardReq extends NetRequest {

	public StarRewardReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		Log.e("", "星星奖励＝＝"+str);
		
		JSONObject json = new JSONObject(str);
		// status is read directly, so a reply without it throws JSONException before
		// DefaultResponse is built.
		int t = json.getInt("status");

		DefaultResponse response = new DefaultResponse(json);

		if (t >= 0) {
			StageGroup info = new StageGroup();

			info.id = json.getInt("ds");
			info.count = json.getInt("ps");
			
			// ds, ps and rl are required, and so are id, rs and s in each entry; any missing key
			// stops the whole parse. An empty rl gives a group with no stages.
			JSONArray tempArray = json.getJSONArray("rl");

			for (int i = 0; i < tempArray.length(); ++i) {
				JSONObject tempJson = tempArray.getJSONObject(i);

				StarRewardItem entry = new StarRewardItem();

				entry.id = tempJson.getInt("id");
				entry.status = tempJson.getInt("rs");
				entry.starCount = tempJson.getInt("s");

				info.stages.add(entry);
			}

			response.data = info;
		}

		return response;
	}

	public void sendStarRewardReq(int uid, String sid, int sectionId) {

		JSONObject json = new JSONObject();
		try {
			json.put("t", 4603);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("did", sectionId);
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
