/*
 * Requests the arena battle record list with command 2307 and turns the reply into one flat list
 * of RecordInfo. If "rl" has entries, its first entry is added first with rank 1 and also carries
 * "oid" in flag. Every entry of "nl" follows with rank 0 and no flag. A negative status returns
 * the bare response before anything is read.
 */
package com.app.net.req.battle;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.record.RecordInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ArenaBattleListReq extends NetRequest {

	public ArenaBattleListReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		DefaultResponse response = new DefaultResponse(json);
		if (response.status < 0)
			return response;

		// With "rl" of three items and "nl" of two, the list holds three records in this order:
		// rl[0], nl[0], nl[1]. If both keys are missing, data is an empty list.
		ArrayList arlist = new ArrayList();
		if (json.has("rl")) {
			JSONArray loseArray = json.getJSONArray("rl");
			// Only index 0 of "rl" is read; any further entries are ignored.
			if (loseArray.length() > 0) {
				RecordInfo record = new RecordInfo();
				JSONObject loseChild = loseArray.getJSONObject(0);

				record.rank = 1;
				record.id = loseChild.getInt("rid");
				record.level = loseChild.getInt("br");
				record.count = loseChild.getInt("bf");
				record.flag = loseChild.getInt("oid");
				record.title = loseChild.getString("on");
				record.time = loseChild.getLong("bt");
				record.score = loseChild.getInt("r");
				arlist.add(record);
			}
		}

		if (json.has("nl")) {
			JSONArray array = json.getJSONArray("nl");

			for (int i = 0; i < array.length(); ++i) {
				JSONObject child = array.getJSONObject(i);

				RecordInfo record = new RecordInfo();
				record.rank = 0;
				record.id = child.getInt("rid");
				record.level = child.getInt("br");
				record.count = child.getInt("bf");
				record.title = child.getString("on");
				record.time = child.getLong("bt");
				record.score = child.getInt("r");
				arlist.add(record);
			}
		}

		response.data = arlist;
		return response;
	}

	public final void requestBattleList(int uid, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 2307);
			json.put("uid", uid);
			json.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("j", json.toString()));
		// Unlike the advert requests, this posts to GameConfig.getServerUrl() unchanged. The
		// battle requests here share that URL and differ in the "t" value they send.
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
