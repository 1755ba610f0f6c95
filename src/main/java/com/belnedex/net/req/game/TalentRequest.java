/*
 * Sends a request with type code 1708 for a pid, with a map of items under "il", and parses the
 * reply into a TalentInfo. requestTalent builds the body and queues the POST on the shared pool.
 * parse logs the raw reply under "StoneLog", reads the reply type "it" and fills different fields
 * depending on it.
 */
package com.belnedex.net.req.game;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TalentRequest extends NetRequest {

	public TalentRequest(ResponseCallback handler) {
		super(handler);
	}

	@Override
	public Object parse(String json) throws JSONException {
		JSONObject jObj = new JSONObject(json);
		LogUtil.error("StoneLog", json);
		DefaultResponse result = new DefaultResponse(jObj);
		if (result.status >= 0) {
			TalentInfo data = new TalentInfo();
			// "it" is required on success. It decides which optional blocks below are read: types
			// 2, 10 and 12 each add their own fields.
			int type = jObj.getInt("it");
			data.type = type;
			if (type == 2) {
				if (jObj.has("ga")) {
					data.gold = jObj.getLong("ga");
				}
				if (jObj.has("ca")) {
					data.cash = jObj.getLong("ca");
				}
				if (jObj.has("ft")) {
					data.freeFrom = jObj.getLong("ft");
				}
				if (jObj.has("ff")) {
					data.freeEnd = jObj.getLong("ff");
				}
				if (jObj.has("lf")) {
					data.gasCount = jObj.getInt("lf");
				}
			}
			// "ilist" is read for every reply type when it is present.
			if (jObj.has("ilist")) {
				JSONArray items = jObj.getJSONArray("ilist");
				for (int i = 0; i < items.length(); i++) {
					ItemInfo item = new ItemInfo();
					JSONObject jm = items.getJSONObject(i);
					item.itemId = jm.getInt("iid");
					item.pieceId = jm.getInt("pid");
					item.amount = jm.getInt("ia");
					item.isValue = jm.getInt("is");
					data.items.add(item);
				}
			}
			if (type == 10) {
				// A "pbp" of 0 is skipped, which leaves pointsBonus at its default of 0 either
				// way.
				if (jObj.has("pbp") && 0 != jObj.getInt("pbp")) {
					data.pointsBonus = jObj.getInt("pbp");
				}
				if (jObj.has("tal")) {
					JSONArray talent = jObj.getJSONArray("tal");
					for (int i = 0; i < talent.length(); i++) {
						JSONObject jm = talent.getJSONObject(i);
						// Every entry goes into talentMap keyed by "taa", so a repeated key keeps
						// the last "tat". Only entries with a non-zero key also go into the
						// parallel lists; for example, {taa:0,tat:5} reaches the map but not the
						// lists.
						data.talentMap.put(jm.getInt("taa"), jm.getInt("tat"));
						if (0 != jm.getInt("taa")) {
							data.talentValues.add(jm.getInt("tat"));
							data.talentKeys.add(jm.getInt("taa"));
						}
					}
				}
			}
			if (type == 12) {
				// For type 12, "tlf" is required; without it, the whole parse throws.
				data.targetLevel = jObj.getInt("tlf");
			}
			result.data = data;
		}
		return result;
	}

	public void requestTalent(final int uid, final String sid,
			final int masterId, final HashMap itemMap) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 1708);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
			jsonObj.put("pid", masterId);
			jsonObj.put("il", new JSONObject(itemMap));
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		final List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", jsonObj.toString()));

		final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
	}
}
