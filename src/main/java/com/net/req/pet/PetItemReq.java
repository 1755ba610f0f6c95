/*
 * Sends a gift request (type code 5202) carrying rid and a favor value, and parses the reply into
 * a map of up to three integers. sendPetItem posts through the ThreadPoolManager instance, and
 * parse logs the raw reply before reading it.
 */
package com.net.req.pet;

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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PetItemReq extends NetRequest {
	public PetItemReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String jsonStr) throws JSONException {
		LogUtil.error(this, jsonStr);
		JSONObject json = new JSONObject(jsonStr);
		DefaultResponse dr = new DefaultResponse(json);
		if (dr.status >= 0) {
			// Absent keys get no entry, so get returns null for them. A reply with only "bid" and
			// "pid" gives a two-entry map without "iid", and a reply with none of the three gives
			// an empty map.
			Map<String, Integer> map = new HashMap<String, Integer>();
			if (json.has("bid")) {
				map.put("bid", json.getInt("bid"));
			}
			if (json.has("iid")) {
				map.put("iid", json.getInt("iid"));
			}
			if (json.has("pid")) {
				map.put("pid", json.getInt("pid"));
			}
			dr.data = map;
		}
		return dr;
	}

	/**
	 * 赠送礼物
	 */
	public void sendPetItem(int uid, String sid, int rid, int petFavor) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 5202);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("rid", rid);
			// petFavor travels under the key "gf".
			json.put("gf", petFavor);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> parames = new ArrayList<RequestParam>();
		RequestParam jsonPram = new RequestParam("j", json.toString());
		parames.add(jsonPram);

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				parames, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
