/*
 * Requests the current gang fight state with a type 3403 body and decodes it into a
 * GangFightResult. parse has three outcomes: a negative status leaves the data unset, status 0 or
 * 1 attaches an empty result, and status above 1 reads every fight field and both digit lists.
 */
package com.belnedex.net.req.gang;

import android.util.Log;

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

/**
 * t:3403 uid:用户ID sid:用户的服务器ID
 * 
 */
public final class GangFightRequest extends NetRequest {

	public GangFightRequest(ResponseCallback call) {
		super(call);
	}

	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error(this, str);
		JSONObject json = new JSONObject(str);
		DefaultResponse resp = new DefaultResponse(json);
		GangFightResult slr = new GangFightResult();
		if (resp.status >= 0) {
			Log.i("ret.getStatus==", resp.status + "----------");
			// With status 0 or 1, the result keeps its defaults: zero ints, a null time and empty
			// lists.
			if (resp.status > 1) {
				slr.cooldown = json.getInt("cd");
				slr.nextDuration = json.getInt("nd");
				slr.time = json.getLong("t");
				slr.side1Score = json.getInt("s1");
				slr.side2Score = json.getInt("s2");
				slr.gangId = json.getInt("gid");
				slr.attack1 = json.getInt("a1");
				slr.attack2 = json.getInt("a2");
				String list1Text = json.getString("w1");
				String list2Text = json.getString("w2");
				// Commas are only separators: for example, w1 "3,1,2" becomes "312" and then list1
				// [3, 1, 2]. Each element is one character, so any non-digit character makes
				// Integer.valueOf throw NumberFormatException.
				String list1Digits = list1Text.replace(",", "");
				String list2Digits = list2Text.replace(",", "");
				slr.homeScore = json.getInt("hs");

				// 逐个字符解析为数字
				if (list1Digits.length() > 0) {
					for (int i = 0; i < list1Digits.length(); i++) {
						slr.list1
								.add(Integer.valueOf("" + list1Digits.charAt(i)));
						// Reads back index i, which is the item just added, because list1 starts
						// empty.
						Log.i("GangFightSelect==", slr.list1.get(i) + "-----");
					}
				}

				if (list2Digits.length() > 0) {
					for (int i = 0; i < list2Digits.length(); i++) {
						slr.list2
								.add(Integer.valueOf("" + list2Digits.charAt(i)));
						Log.i("GangFightSelect==", slr.list2.get(i) + "-----");
					}
				}
			}
			resp.data = slr;
		}
		return resp;
	}

	public void requestGangFight(int userId, String sid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3403);
			json.put("uid", userId);
			json.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", json.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
