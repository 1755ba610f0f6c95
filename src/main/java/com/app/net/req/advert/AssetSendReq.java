/*
 * Sends a resource request carrying a user id, a session id and a list of file names, then saves
 * the streamed reply to savePath through a resumable download task. parse keeps the raw reply text
 * as data only when the status is non-negative. The task field holds the most recent download so
 * other code can reach it, and lock serializes building and starting that task.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资源下发请求
 */
public final class AssetSendReq extends NetRequest {

	public ResumeDownloadTask task;
	/**
	 * Held for all of sendAssets, so two threads cannot interleave assigning task and submitting
	 * it.
	 */
	public Object lock = new Object();

	public AssetSendReq(ResponseCallback callback) {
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
	 * 请求下发资源文件, 并指定下载后的存储路径.
	 */
	public final void sendAssets(int usrId, String sid, String[] assets, ProgressListener progressListener, String savePath) {
		synchronized (lock) {
			JSONObject json = new JSONObject();
			try {
				json.put("uid", usrId);
				json.put("sid", sid);
				JSONArray fileList = new JSONArray();
				// Names go into the array in the given order, so an empty assets array still sends
				// "fl" as an empty list; a null array throws NullPointerException here, outside
				// the JSONException catch.
				for (String filename : assets) {
					fileList.put(filename); // 资源文件名字
				}
				json.put("fl", fileList);
			} catch (JSONException e) {
				e.printStackTrace();
				return;
			}

			List<RequestParam> paramList = new ArrayList<RequestParam>();
			paramList.add(new RequestParam("j", json.toString()));
			task = new ResumeDownloadTask(this, GameConfig.serverUrl.replace("/zzs/c", "/zzs/assetsender"), paramList,
					handler, progressListener, savePath);
			ThreadPoolManager.getInstance().execute(task);
		}
	}
}
