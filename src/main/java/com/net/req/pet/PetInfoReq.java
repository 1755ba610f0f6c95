/*
 * Fetches a pet's info (type code 1804) and parses it into a PetInfo. parse passes the whole reply
 * to PetDetailReq.parsePetInfo, so the stat keys sit at the top level here rather than under "pd".
 * It then adds an item id, bonus ids and the same 12-slot skill layout. sendPetInfo posts uid, sid
 * and pid through the ThreadPoolManager instance.
 */
package com.net.req.pet;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discription:获取精灵信息
 */
public final class PetInfoReq extends NetRequest {
	public PetInfoReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String jsonStr) throws JSONException {
		// The raw reply is logged at error level on every parse.
		LogUtil.error(this, jsonStr);
		JSONObject json = new JSONObject(jsonStr);
		DefaultResponse dr = new DefaultResponse(json);

		if (dr.status >= 0) {
			PetInfo petInfo = new PetInfo();
			GameDataReader gdr = new GameDataReader();
			try {
			petInfo = PetDetailReq.parsePetInfo(json);
			// Extra fields are read only for a positive id; otherwise the fresh PetInfo from
			// parsePetInfo becomes the data as is.
			if (petInfo != null && petInfo.id > 0) {
					
					// "piid" and "bal" are optional, and each "bal" element is appended to
					// bonusIds in reply order.
					if (json.has("piid")) {
						petInfo.petItemId = json.getInt("piid");
					}

					if (json.has("bal")) {
						JSONArray arr = json.getJSONArray("bal");
						for (int i = 0; i < arr.length(); i++) {
							petInfo.bonusIds.add(arr.getInt(i));
						}
					}

					// 技能
					JSONArray jsarr = json.getJSONArray("sl");
					// Same layout as PetDetailReq: 12 blank slots, then "sl" from slot 0, then
					// "psl" from slot 6 overwriting. "sl" may therefore hold at most 12 entries
					// and "psl" at most 6.
					for (int i = 0; i < 12; i++) {
						petInfo.skills.add(new PetSkill());
					}
					for (int i = 0; i < jsarr.length(); i++) {
						JSONObject jo = jsarr.getJSONObject(i);
						PetSkill skill = new PetSkill();
						skill.id = jo.getInt("id");
						skill.level = jo.getInt("l");
						petInfo.skills.set(i, skill);
					}

					if (json.has("psl")) {
						JSONArray jsa = json.getJSONArray("psl");
						for (int k = 0; k < jsa.length(); k++) {
							JSONObject object = jsa.getJSONObject(k);
							PetSkill petSkill = new PetSkill();
							petSkill.id = object.getInt("id");
							petSkill.level = object.getInt("l");
							petInfo.skills.set(k + 6, petSkill);
						}
					}
					
				
			}
			} finally {
				// Runs both on normal exit and when a JSONException from the skill arrays
				// propagates out of parse.
				gdr.close();
			}
			dr.data = petInfo;
		}

		return dr;
	}

	/**
	 * 获取精灵信息
	 */
	public void sendPetInfo(int uid, String sid, int pid) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 1804);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pid", pid);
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
