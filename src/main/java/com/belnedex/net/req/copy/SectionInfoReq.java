/*
 * Fetches one stage section's details and builds a RoomInfo whose players list holds one
 * StageReward per "bl" entry. sendSectionInfoReq posts uid, sid and the section id as form
 * parameter "j" on the shared thread pool. parse maps the top-level fields first. For each entry
 * it then looks up the icon and name in the local database by the entry's "bid" and adds the
 * reply's counts on top. The GameDataReader is closed in a finally block, so the database is
 * released even when a malformed entry throws.
 */
package com.belnedex.net.req.copy;

import android.database.Cursor;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.stage.RoomInfo;
import com.belnedex.game.stage.StageReward;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关卡信息
 * 
 */
public final class SectionInfoReq extends NetRequest {

	public SectionInfoReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error("MainCopySectionCheckReq Line:93", str);
		
		JSONObject json = new JSONObject(str);
		int t = json.getInt("status");

		DefaultResponse response = new DefaultResponse(json);

		if (t >= 0) {
			RoomInfo info = new RoomInfo();
			
			// en, dt and ds are required, and dt is read as a long. hr, is and st are optional and
			// leave their fields at their defaults when absent.
			info.mode = json.getInt("en");
			info.roomId = json.getLong("dt");
			info.maxPlayers = json.getInt("ds");
			
			if (json.has("hr")) {
				info.playerCount = json.getInt("hr");
			}
			if (json.has("is")) {
				info.state = json.getInt("is");
			}
			if (json.has("st")) {
				info.round = json.getInt("st");
			}
			
			JSONArray tempArray = json.getJSONArray("bl");

			GameDataReader loader = new GameDataReader();
			try {

			for (int i = 0; i < tempArray.length(); ++i) {
				JSONObject tempJson = tempArray.getJSONObject(i);

				StageReward request = new StageReward();
				request.id = tempJson.getInt("bid");
				int battleId = request.id;

				// 从本地数据库读取怪物图标与名称
				StageReward entry = request;
				// The cursor is closed after every lookup, hit or miss, before the next pass opens
				// another.
				Cursor cursor = loader.database.queryCopyMonster(battleId);
				// When a row exists, a new StageReward replaces request, and only the first row is
				// read.
				if (cursor.moveToFirst()) {
					entry = new StageReward();
					entry.id = battleId;
					entry.icon = cursor.getString(cursor.getColumnIndex("iconname"));
					entry.name = cursor.getString(cursor.getColumnIndex("monstername"));
				}
				cursor.close();

				// A "bid" with no local monster row keeps the entry that holds only its id, with no
				// icon or name.
				entry.itemId = tempJson.getInt("s");
				entry.count = tempJson.getInt("bf");//数量
				entry.type = tempJson.getInt("bs");
				
				info.players.add(entry);
			}
			} finally {
				loader.close();
			}

			response.data = info;
		}

		return response;
	}

	public void sendSectionInfoReq(int uid, String sid, int sectionId) {

		JSONObject json = new JSONObject();
		try {
			json.put("t", 4601);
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
