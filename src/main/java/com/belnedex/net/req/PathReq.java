/*
 * Asks the server for a route to a map node with command 1402 and parses the path into a
 * BossTraceList. requestTrace sends nothing while the map controller reports a daily boss, and
 * shows a toast instead.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.action.MapController;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.net.req.battle2.BossTraceList;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 寻路 */
public final class PathReq extends NetRequest {

	public PathReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		JSONObject object = new JSONObject(result);
		DefaultResponse response = new DefaultResponse(object);
		if (response.status >= 0) {
			BossTraceList trace = new BossTraceList();
			JSONArray jsonArray = object.getJSONArray("plist");
			// Each plist entry appends to three parallel lists, so the same index in mids, locXs
			// and locYs describes one step of the path.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject o = jsonArray.getJSONObject(i);
				trace.mids.add(o.getInt("mid"));
				trace.locXs.add(o.getInt("locX"));
				trace.locYs.add(o.getInt("locY"));
			}
			// nid is optional. Without it, the trace keeps BossTraceList's default nid.
			if (object.has("nid")) {
				trace.nid = object.getInt("nid");
			}

			response.data = trace;
			return response;
		}
		return response;
	}

	/**
	 * Records the node of the latest trace request. It is set only after the daily boss check
	 * passes, and before the JSON is built.
	 */
	int pendingNodeId;

	public final void requestTrace(int playerId, String onceKey, int nodeIndex) {
		// Returning here sends nothing, so no reply arrives and pendingNodeId keeps its earlier
		// value.
		if (MapController.getInstance().isDailyBoss()) {
			MessageUtils.showToast(R.string.boss_cannottracetips);
			return;
		}

		pendingNodeId = nodeIndex;
		JSONObject object = new JSONObject();
		try {
			object.put("t", 1402);
			object.put("uid", playerId);
			object.put("sid", onceKey);
			object.put("nid", nodeIndex);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", object.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
	
}
