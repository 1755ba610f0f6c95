/*
 * Reports a client phase number with the device identifiers, cpid and a JSON string of version and
 * timing values taken from DeviceInfo.reportInfo. No data comes back, so parse only wraps the
 * status.
 */
package com.belnedex.net.req.game3;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhaseRecord extends NetRequest {

	public PhaseRecord(ResponseCallback resCallback) {
		super(resCallback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		DefaultResponse resMeta = new DefaultResponse(obj);
		// 没有返回的数据。

		return resMeta;
	}

	/**
	 * 上报阶段：imei、mac、cpid、phase以及设备的版本与时间信息
	 */
	public final void recordPhase(int phase) {
		JSONObject json = new JSONObject();

		try {
			json.put("imei", DeviceInfo.reportInfo.imei);
			json.put("mac", DeviceInfo.reportInfo.mac);
			json.put("cpid", ConfigConstants.defaultAppId);
			json.put("phase", phase);

			// 支持性信息。
			com.belnedex.game.config.DeviceInfo info = DeviceInfo.reportInfo;
			JSONObject extraInfo = new JSONObject();
			extraInfo.put("APPVersion", info.appVersion);
			extraInfo.put("activeTime", info.activeTime);
			extraInfo.put("resVersion", info.resVersion);
			extraInfo.put("updataResTime", info.patchRequestTime);
			extraInfo.put("unZipResTime", info.patchDownloadedTime);
			extraInfo.put("updataResDoneTime", info.patchAppliedTime);
			extraInfo.put("updateResVersion", info.updateResVersion);
			extraInfo.put("sdkTime", info.sdkTime);
			json.put("info", extraInfo.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> reqParams = new ArrayList<RequestParam>();
		reqParams.add(new RequestParam("j", json.toString()));

		// This targets a separate path by replacing /zzs/c in serverUrl with /zzs/phaserecorder.
		// If serverUrl lacks /zzs/c, the URL is sent unchanged. Unlike the other requests, the
		// body here has no t field.
		String url = GameConfig.serverUrl.replace("/zzs/c", "/zzs/phaserecorder");
		HttpPostTask httpTask = new HttpPostTask(this, url, reqParams, handler);
		// In this code, only this request turns on encryption before it is queued.
		httpTask.enableEncryption();
		ThreadPoolManager.getInstance().execute(httpTask);
	}

}
