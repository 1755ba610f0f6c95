/*
 * Requests a quick dungeon wipe (command 4651) for the dungeon given in "did" and parses the reply
 * into a SessionInfo. It reads the same "gold", "exp", "coin" and "il" fields as the wipe-finish
 * request, into the same SessionInfo members. It also stores "en" into count.
 */
package com.belnedex.net.req.copy;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.stage.SessionInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;

public final class CopyWipeQuickReq extends NetRequest {

	public CopyWipeQuickReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException{
		LogUtil.error("MainCopyWipeQuickReq Line:74", json);
		JSONObject jsonObj = new JSONObject(json);
		// Status is read directly, so a reply lacking "status" throws before the DefaultResponse
		// is built; the branch below tests this local value.
		int status = jsonObj.getInt("status");
		DefaultResponse response = new DefaultResponse(jsonObj);
		if (status >= 0) {
			SessionInfo info = new SessionInfo();
			info.count = jsonObj.getInt("en");
			info.startTime = jsonObj.getLong("gold");
			info.endTime = jsonObj.getLong("exp");
			info.lastTime = jsonObj.getLong("coin");
			ArrayList<ItemInfo> slots = new ArrayList();
			// An absent "il" still leaves events as an empty list; each present entry maps pid, ia
			// and is to resId, stack and quality.
			if (jsonObj.has("il")) {
				JSONArray slotArray = jsonObj.getJSONArray("il");
				int i = 0;
				for (int len = slotArray.length(); i < len; i++) {
					JSONObject obj = slotArray.getJSONObject(i);
					ItemInfo slot = new ItemInfo();
					slot.resId = obj.getInt("pid");
					slot.stack = obj.getInt("ia");
					slot.quality = obj.getInt("is");
					slots.add(slot);
				}
			}
			info.events = slots;
			response.data = info;
		}
		return response;
	}

	/**
	 * 副本快速扫荡
	 */
	public final void sendWipeQuick(int userId, String sessionId, int dungeonId) {
		// Posts {t, uid, sid, did} as field "j" on the thread pool; a JSON error prints the trace
		// and returns before anything is sent.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 4651);
			jsonObj.put("uid", userId);
			jsonObj.put("sid", sessionId);
			jsonObj.put("did", dungeonId);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> paramList = new ArrayList();
		paramList.add(new RequestParam("j", jsonObj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), paramList, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
