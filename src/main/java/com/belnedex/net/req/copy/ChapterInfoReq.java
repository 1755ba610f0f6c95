/*
 * Fetches the player's chapter state from the game server and turns the reply into a StageInfo
 * with one MainCopyInfo per dungeon entry. sendChapterInfoReq posts the request on the shared
 * thread pool and returns at once. parse is the NetRequest override that reads the reply text; it
 * always returns a DefaultResponse, and attaches the StageInfo as its data only when status is
 * zero or higher. Dungeon details come from local game data through GameDataReader, and the
 * reply's fields are laid on top.
 */
package com.belnedex.net.req.copy;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.stage.MainCopyInfo;
import com.belnedex.game.stage.StageInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 副本信息
 * 
 */
public final class ChapterInfoReq extends NetRequest {

	public ChapterInfoReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		JSONObject json = new JSONObject(str);
		int t = json.getInt("status");

		DefaultResponse response = new DefaultResponse(json);

		// A negative status still returns the DefaultResponse, just with no data attached.
		if (t >= 0) {
			StageInfo pack = new StageInfo();

			if (json.has("cid")) {
				pack.difficulty = json.getInt("cid");//当前章节
			}
			
			pack.id = json.getInt("dm");//当前关卡
			pack.chapter = json.getInt("en");
			pack.level = json.getInt("te");
			
			// dl is required: if the key is missing, getJSONArray throws and the JSONException
			// ends parse without a response.
			JSONArray tempArray = json.getJSONArray("dl");
			GameDataReader loader = new GameDataReader();	

			for (int i = 0; i < tempArray.length(); ++i) {
				JSONObject tempJson = tempArray.getJSONObject(i);

				MainCopyInfo info = new MainCopyInfo();
				
				info.id = tempJson.getInt("did");
				
				// The object added to monsters is the one loadBossInfo returns for the did, not
				// info, which only carries the id into the lookup. The optional keys below
				// overwrite its fields only when they are present.
				MainCopyInfo data = loader.loadBossInfo(info.id);

				if (tempJson.has("df")) {
					data.difficultyFlag = tempJson.getInt("df");
				}
				if (tempJson.has("ds")) {
					data.openStatus = tempJson.getInt("ds");
				}
				if (tempJson.has("s")) {
					data.stars = tempJson.getInt("s");
				}
				if (tempJson.has("hr")) {
					data.progress = tempJson.getInt("hr");
				}

				pack.monsters.add(data);
			}
			loader.close();

			response.data = pack;
		}

		return response;
	}

	public void sendChapterInfoReq(int uid, String sid) {

		JSONObject json = new JSONObject();
		try {
			json.put("t", 4600);
			json.put("uid", uid);
			json.put("sid", sid);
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
