/*
 * Signals that a dungeon wipe has finished (command 4653) and parses the reply into a SessionInfo.
 * The reply's "gold", "exp" and "coin" values are stored in startTime, endTime and lastTime. Any
 * "il" items become ItemInfo entries in events.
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

public final class CopyWipeFinishReq extends NetRequest {

	public CopyWipeFinishReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String json) throws JSONException{
		LogUtil.error("MainCopyWipeFinishReq Line:74", json);
		JSONObject jsonObj = new JSONObject(json);
		// Status is read directly with getInt, so a reply without "status" throws here; the
		// success check below uses this value rather than response.status.
		int status = jsonObj.getInt("status");
		DefaultResponse response = new DefaultResponse(jsonObj);
		if (status >= 0) {
			SessionInfo info = new SessionInfo();
			ArrayList<ItemInfo> items = new ArrayList();
			info.startTime = jsonObj.getLong("gold");
			info.endTime = jsonObj.getLong("exp");
			info.lastTime = jsonObj.getLong("coin");
			// Without "il", events is still set, to an empty list rather than null.
			if (jsonObj.has("il")) {
				JSONArray itemArray = jsonObj.getJSONArray("il");
				int i = 0;
				for (int len = itemArray.length(); i < len; i++) {
					JSONObject obj = itemArray.getJSONObject(i);
					// The "pid", "ia" and "is" keys map to resId, stack and quality.
					ItemInfo item = new ItemInfo();
					item.resId = obj.getInt("pid");
					item.stack = obj.getInt("ia");
					item.quality = obj.getInt("is");
					items.add(item);
				}
			}
			info.events = items;
			response.data = info;
		}
		return response;
	}

	/**
	 * 副本扫荡完成
	 */
	public final void sendWipeFinish(int userId, String sessionId) {
		// The body is {t, uid, sid} only, with no dungeon id; a JSON error prints the trace and
		// sends nothing.
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 4653);
			jsonObj.put("uid", userId);
			jsonObj.put("sid", sessionId);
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
