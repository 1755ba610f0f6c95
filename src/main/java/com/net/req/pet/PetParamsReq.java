/*
 * Posts caller-supplied key-value pairs under type code 1004 together with uid and sid, through
 * the ThreadPoolManager instance. parse wraps the reply in a DefaultResponse and fills no data, so
 * only the status comes back.
 */
package com.net.req.pet;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discription:入宠资料更新
 */
public final class PetParamsReq extends NetRequest {
	public PetParamsReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String jsonStr) throws JSONException {
		JSONObject json = new JSONObject(jsonStr);
		return new DefaultResponse(json);
	}

	/**
	 * 初始化精灵传入信息
	 * 
	 * @param param 逐项写入请求的键值
	 */
	public void sendPetParams(int uid, String sid, Map<String, Object> param) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 1004);
			json.put("uid", uid);
			json.put("sid", sid);
			// Entries are copied after t, uid and sid, so a param key named "t", "uid" or "sid"
			// replaces the value put above. A null map throws NullPointerException here, outside
			// the JSONException catch.
			Iterator<Map.Entry<String, Object>> iter = param.entrySet()
					.iterator();
			while (iter.hasNext()) {
				Map.Entry<String, Object> entry = iter.next();
				// Values must be types JSONObject accepts; a non-finite Double, for example, makes
				// put throw JSONException, and the whole request is then dropped.
				json.put(entry.getKey(), entry.getValue());
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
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
