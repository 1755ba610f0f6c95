/*
 * Requests a ranked list with a type 3405 body carrying difficulty and os, and decodes the reply
 * into a RankResult. parse reads the optional level and error code and the required rank score. It
 * turns each rl element into a FightReport and appends it to entries in array order.
 */
package com.belnedex.net.req.gang;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取排行列表 (排行榜)
 * 
 * 
 */
public final class RankListRequest extends NetRequest {

	public RankListRequest(ResponseCallback call) {
		super(call);
	}

	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error(this, str);
		JSONObject json = new JSONObject(str);
		DefaultResponse resp = new DefaultResponse(json);
		RankResult slr = new RankResult();
		if (resp.status >= 0) {
			// Optional keys lg and ec leave level and errorCode at 0 when absent.
			if (json.has("lg")) {
				slr.level = json.getInt("lg");
			}
			if (json.has("ec")) {
				slr.errorCode = json.getInt("ec");
			}
			// rs is required; without it, getInt throws JSONException and no response is returned.
			slr.rankScore = json.getInt("rs");
			if (json.has("rl")) {
				JSONArray sl = json.getJSONArray("rl");
				for (int i = 0; i < sl.length(); i++) {
					FightReport fr = new FightReport();
					JSONObject news = sl.getJSONObject(i);
					// g1, g2, p1, p2 and bd are required in every element; a missing one aborts
					// the whole parse.
					fr.camp = news.getInt("g1");
					fr.group2 = news.getInt("g2");
					fr.attackerName = news.getString("p1");
					fr.defenderName = news.getString("p2");
					fr.rewardPoints = news.getInt("bd");
					// c, wt1 and wt2 may be absent, and the matching fields then keep their
					// initial values.
					if (news.has("c")) {
						fr.resultType = news.getInt("c");
					}
					if (news.has("wt1")) {
						fr.winStreak = news.getInt("wt1");
					}
					if (news.has("wt2")) {
						fr.endedStreak = news.getInt("wt2");
					}
					slr.entries.add(fr);
					
				}
			}
			resp.data = slr;
		}
		return resp;
	}

	/**
	 * t:3405 uid:用户ID sid:用户的服务器ID d os s:10
	 * 
	 */

	public void requestRankList(int userId, String sid, int difficulty,
			int os) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3405);
			json.put("uid", userId);
			json.put("sid", sid);
			json.put("d", difficulty);
			json.put("os", os);
			json.put("s", 10);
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
