/*
 * Requests the initial game data as request type 1203 for a uid, sid and pid. It sends device
 * identifiers and, under c, a JSON string of device model, SDK level, release and app version. On
 * a non-negative status, parse copies the reply into static GameState fields: ids and positions,
 * the stage count, unlocked and cleared flags indexed from 1, result and bind flags, reward state,
 * and the smd and ed sub-objects. This method only ever sets flags to true, so flags already set
 * from earlier state keep their values.
 */
package com.belnedex.net.req.game3;

import android.os.Build;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class InitGameData extends NetRequest {
	// 初始化数据

	public InitGameData(ResponseCallback resCallback) {
		super(resCallback);
	}

	@Override
	public final Object parse(String json) throws JSONException {
		JSONObject objMeta = new JSONObject(json);
		DefaultResponse resMeta = new DefaultResponse(objMeta);
		if (resMeta.status >= 0) {
			// 初始化id
			GameState.cachedRankD = objMeta.getInt("mid");
			// 初始化关卡
			GameState.cachedRankE = objMeta.getInt("lx");
			GameState.cachedRankF = objMeta.getInt("ly");
			// 关卡总数
			GameState.stageCounter = objMeta.getInt("nm");
			// battleCount comes from the size of the local DataManager list, not from the reply.
			GameState.battleCount = DataManager.lists.size();
			// 处理unlockedFlags
			JSONArray mald = objMeta.getJSONArray("mal");
			for (int i = 0; i < mald.length(); ++i) {
				int aimIndex = mald.getInt(i);
				if (aimIndex <= 10000) { // 10000以外的ID不记录在unlockedFlags上。
					// Ids from 1 up to the array length map to indexes 0 up to length-1. For
					// example, with 20 flags, id 20 sets index 19 and id 21 is skipped without
					// logging.
					if (aimIndex >= 1 && aimIndex <= GameState.unlockedFlags.length) {
						GameState.unlockedFlags[aimIndex - 1] = true;
					}
				}
			}
			// 处理clearedFlags
			JSONArray blok = objMeta.getJSONArray("mbl");
			for (int i = 0; i < blok.length(); ++i) {
				int aimIndex = blok.getInt(i);
				// Unlike mal, an out-of-range id here is logged and skipped rather than dropped
				// silently.
				if (aimIndex < 1 || aimIndex > GameState.clearedFlags.length) {
					LogUtil.error("StoneLog", "模块 " + aimIndex + " 不存在");
					continue;
				}
				GameState.clearedFlags[blok.getInt(i) - 1] = true;
				LogUtil.error(this, "blockmodules[" + (blok.getInt(i) - 1) + "] == "
						+ GameState.clearedFlags[blok.getInt(i) - 1]);
			}
			// 处理重要标记
			GameState.stageResult = objMeta.getInt("rf");
			GameState.bindFlag = objMeta.getInt("b");
			if (objMeta.has("dg")) {
				GameState.cachedRankG = objMeta.getInt("dg");
			} else {
				GameState.cachedRankG = 0;
			}
			if (objMeta.has("nf")) {
				GameState.rewardCount = objMeta.getInt("nf");
				// rewardDone is set when nf is above 1 or exactly -1, or when nf is missing. The
				// values 0 and 1 leave rewardDone unchanged.
				if (GameState.rewardCount > 1 || GameState.rewardCount == -1) {
					GameState.rewardDone = true;
				}
			} else {
				GameState.rewardDone = true;
			}

			if (objMeta.has("nt")) {
				JSONArray nt = objMeta.getJSONArray("nt");
				// rewardList is appended to, not replaced, so calling parse twice keeps the
				// earlier entries.
				for (int i = 0; i < nt.length(); i++) {
					GameState.rewardList.add(nt.getString(i));
				}
			}
			GameState.rewardLevel = objMeta.getInt("fcgs");
			// 自定义数据
			JSONObject smdObject = objMeta.getJSONObject("smd");
			GameState.roleTimestamp = smdObject.getLong("cd");
			GameState.roleIndexS = smdObject.getInt("af");
			GameState.roleId = smdObject.getInt("mid");
			GameState.playerNameT = smdObject.getString("n");

			JSONObject edObject = objMeta.getJSONObject("ed");
			GameState.onhookTimeLeft = edObject.getInt("lp");
			GameState.onhookState = edObject.getInt("es");
		}

		return resMeta;
	}

	public final void sendInit(int uid, String sid, int pid) {
		JSONObject json = new JSONObject();

		try {
			json.put("t", 1203);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pid", pid);
			json.put("imei", DeviceInfo.reportInfo.imei);
			json.put("mac", DeviceInfo.reportInfo.mac);
			json.put("cpid", ConfigConstants.defaultAppId);
			JSONObject extra = new JSONObject();
			extra.put("android.os.Build.MODEL", Build.MODEL);
			extra.put("android.os.Build.VERSION.SDK", Build.VERSION.SDK);
			extra.put("android.os.Build.VERSION.RELEASE", Build.VERSION.RELEASE);
			extra.put("appversion", DeviceInfo.versionName);
			json.put("c", extra.toString());
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> reqParams = new ArrayList<RequestParam>();
		reqParams.add(new RequestParam("j", json.toString()));

		HttpPostTask httpTask = new HttpPostTask(this, GameConfig.getServerUrl(), reqParams, handler);
		ThreadPoolManager.getInstance().execute(httpTask);
	}
}
