/*
 * Posts a fixed message to a URL derived from the server URL, then saves the streamed reply to
 * savePath with a resumable download task that reports progress to the given listener. parse keeps
 * the raw reply as data when DefaultResponse reports a non-negative status.
 */
package com.app.net.req.advert;

import com.belnedex.async.ProgressListener;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ResumeDownloadTask;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FoodDog下载请求
 */
public final class FoodDogReq extends NetRequest {

	public FoodDogReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String str) {
		DefaultResponse response = new DefaultResponse(str, null);
		if (response.status >= 0) {
			response.data = str;
		}
		return response;
	}

	/**
	 * 请求最新FoodDog
	 */
	public final void requestNewest(ProgressListener listener, String savePath) {
		JSONObject json = new JSONObject();
		try {
			json.put("msg", "I need the newest Fooddog!");
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> paramList = new ArrayList<RequestParam>();
		paramList.add(new RequestParam("j", json.toString()));
		// The base URL's "/zzs/c" becomes "/zzs/fdsender". The task is a local variable, so unlike
		// AssetSendReq nothing keeps a handle to it after submission.
		ResumeDownloadTask task = new ResumeDownloadTask(this, GameConfig.serverUrl.replace("/zzs/c", "/zzs/fdsender"), paramList, handler, listener, savePath);
		ThreadPoolManager.getInstance().execute(task);
	}
}
