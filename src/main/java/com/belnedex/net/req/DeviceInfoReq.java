/*
 * Builds command 30002 from the shared device report and posts it, and on success turns the reply
 * into a BonusResult.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DeviceInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the device fields held in game.base.DeviceInfo.reportInfo; on a non-negative status the
 * reply becomes a BonusResult.
 */
public final class DeviceInfoReq extends NetRequest {

	public DeviceInfoReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		JSONObject object = new JSONObject(result);
		DefaultResponse response = new DefaultResponse(object);
		if (response.status >= 0) {
			// 成功
			BonusResult br = new BonusResult();
			// On success ib is required and throws JSONException if absent. br is optional, so
			// bonusText keeps its default when the reply has no br.
			br.bonusId = object.getInt("ib");
			if (object.has("br")) {
				br.bonusText = object.getString("br");
			}
			response.data = br;
		}
		return response;
	}

	public final void reportDeviceInfo() {
		JSONObject object = new JSONObject();
		try {
			// No player id or session key is sent here, only the command type and the device
			// fields.
			DeviceInfo info = com.belnedex.game.base.DeviceInfo.reportInfo;
			object.put("t", 30002);
			object.put("imei", info.imei);
			object.put("mac", info.mac);
			object.put("dm", info.deviceModel);
			object.put("rl", info.resHeight);
			object.put("rw", info.resWidth);
			object.put("tm", info.timezone);
			object.put("am", info.appMarket);
			object.put("ov", info.osVersion);
			object.put("rv", info.romVersion);
			object.put("av", info.appVersion);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", object.toString()));

		// The URL is read straight from the GameConfig.serverUrl field rather than through
		// getServerUrl.
		HttpPostTask task = new HttpPostTask(this, GameConfig.serverUrl, params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
