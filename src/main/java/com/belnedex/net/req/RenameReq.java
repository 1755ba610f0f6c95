/*
 * Renames the player with command 1310 and, on success, echoes the requested name back as the
 * response data.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 改名 */
public final class RenameReq extends NetRequest {
	/**
	 * Holds the name from the last rename request, and parse returns it. A second request sent
	 * before the first reply therefore changes what the first reply reports.
	 */
	public String name;
	public RenameReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		
		LogUtil.error(this, result);
		JSONObject object = new JSONObject(result);
		DefaultResponse response = new DefaultResponse(object);
		// A negative status returns without data, so callers see a name only when the rename
		// succeeded.
		if (response.status < 0) {
			return response;
		}
		response.data = name;
		return response;
	}

	public final void requestRename(int playerId, String onceKey,String name) {

		JSONObject object = new JSONObject();
		try {
			object.put("t", 1310);
			object.put("uid", playerId);
			object.put("sid", onceKey);
			object.put("n", name);

		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}

		// The name is stored only after the JSON was built, so a failed build leaves the previous
		// name in place.
		this.name = name;

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", object.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
