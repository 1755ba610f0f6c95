/*
 * Requests pet growth data (type code 1808) and parses it into a SpriteData whose frames list
 * holds five stat maps. sendPetDevelop posts uid, sid and pid through the ThreadPoolManager
 * instance. parse logs the raw reply, copies two optional times and a remapped "pt" value, reads
 * the required "lp" and "c", and builds each map with the same four-key pattern.
 */
package com.net.req.pet;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.pet.SpriteData;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discription:精灵成长
 */
public final class PetDevelopReq extends NetRequest {
	
	public PetDevelopReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String jsonStr) throws JSONException {
		LogUtil.error("PetDevelopMsgReq Line:109", jsonStr);
		JSONObject json = new JSONObject(jsonStr);
		DefaultResponse dr = new DefaultResponse(json);
		if (dr.status >= 0) {
			SpriteData data = new SpriteData();
			// Both times are optional; when a key is absent the field keeps the value SpriteData
			// starts with.
			if (json.has("lfla")) {
				data.startTime = json.getLong("lfla");
			}
			if(json.has("lfbg")){
				data.endTime = json.getLong("lfbg");
			}
			if(json.has("pt")){
				int recommendPoint = json.getInt("pt");
				LogUtil.error("StoneLog", "setRecommendPoint" + recommendPoint);
				// Remaps "pt" onto speed: 2 gives 2, 3 gives 0, 4 gives 1, and any other value,
				// such as 1 or 5, falls back to 2. Without "pt", speed is not set here.
				switch (recommendPoint) {
				case 2:
					data.speed = 2;
					break;
				case 3:
					data.speed = 0;
					break;
				case 4:
					data.speed = 1;
					break;
				default:
					data.speed = 2;
					break;
				}
			}
			// "lp" and "c" are required; if either is missing, JSONException leaves parse.
			data.state = json.getInt("lp");
			data.duration = json.getLong("c");

			// Each map takes "original", "add" and "cost" from required keys and "gas" only when
			// its key is present, so get("gas") can return null.
			Map<String, Integer> mapDevelop = new HashMap<String, Integer>();
			mapDevelop.put("original", json.getInt("p"));
			mapDevelop.put("add", json.getInt("pp"));
			mapDevelop.put("cost", json.getInt("pfc"));
			if(json.has("plf")){
				mapDevelop.put("gas", json.getInt("plf"));
			}
			
			Map<String, Integer> mapMagic = new HashMap<String, Integer>();
			mapMagic.put("original", json.getInt("m"));
			mapMagic.put("add", json.getInt("mp"));
			mapMagic.put("cost", json.getInt("mfc"));
			if(json.has("mlf")){
				mapMagic.put("gas", json.getInt("mlf"));
			}
			
			Map<String, Integer> mapHp = new HashMap<String, Integer>();
			mapHp.put("original", json.getInt("h"));
			mapHp.put("add", json.getInt("hp"));
			mapHp.put("cost", json.getInt("hfc"));
			if(json.has("hlf")){
				mapHp.put("gas", json.getInt("hlf"));
			}
			
			Map<String, Integer> mapSpped = new HashMap<String, Integer>();
			mapSpped.put("original", json.getInt("s"));
			mapSpped.put("add", json.getInt("sp"));
			mapSpped.put("cost", json.getInt("sfc"));
			if(json.has("slf")){
				mapSpped.put("gas", json.getInt("slf"));
			}
			
			Map<String, Integer> mapIgence = new HashMap<String, Integer>();
			mapIgence.put("original", json.getInt("i"));
			mapIgence.put("add", json.getInt("ip"));
			mapIgence.put("cost", json.getInt("ifc"));
			if(json.has("ilf")){
				mapIgence.put("gas", json.getInt("ilf"));
			}

			// The order is fixed: index 0 comes from the p keys, 1 from m, 2 from h, 3 from s and
			// 4 from i. The list carries no labels, so position is the only way to tell the maps
			// apart.
			data.frames = new ArrayList<Map<String, Integer>>();
			data.frames.add(mapDevelop);
			data.frames.add(mapMagic);
			data.frames.add(mapHp);
			data.frames.add(mapSpped);
			data.frames.add(mapIgence);
			dr.data = data;
		}
		return dr;
	}

	/**
	 * 精灵培养
	 */
	public void sendPetDevelop(int uid, String sid, int pid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 1808);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pid", pid);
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
