/*
 * Fetches a pet's full detail (type code 1809) and parses it into a SpriteData. sendPetDetail
 * posts uid, sid, pid and pt through the ThreadPoolManager instance. parse reads "av" into
 * frameCount, hands the "pd" object to parsePetInfo, and then fills a 12-slot skill list from "sl"
 * and "psl". parsePetInfo is static and is also used by PetInfoReq, which passes it the top level
 * of its own reply.
 */
package com.net.req.pet;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.model.pet.PetTemplate;
import com.belnedex.game.model.pet.SpriteData;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discription:获取精灵详情
 */
public final class PetDetailReq extends NetRequest {
	public PetDetailReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public Object parse(String jsonStr) throws JSONException {
		JSONObject json = new JSONObject(jsonStr);
		DefaultResponse dr = new DefaultResponse(json);

		if (dr.status >= 0) {
			SpriteData spriteData = new SpriteData();
			// "av" is required; a reply with a non-negative status but no "av" throws
			// JSONException out of parse.
			spriteData.frameCount = json.getInt("av");
			// The default target is a fresh PetInfo, so a reply with no valid pet still gives a
			// SpriteData whose target is non-null and has no skills added here.
			spriteData.target = new PetInfo();
			JSONObject jo = json.getJSONObject("pd");
			PetInfo info = parsePetInfo(jo);
			// The id test rejects both pid <= 0 and a failed parse, since parsePetInfo then
			// returns a fresh PetInfo with no pid read.
			if (info != null && info.id > 0) {
				spriteData.target = info;
				// 技能
				JSONArray jsarr = jo.getJSONArray("sl");
				// Twelve blank PetSkill entries are added first so that set has slots to replace;
				// set past the end would throw, so "sl" may hold at most 12 entries.
				for (int i = 0; i < 12; i++) {
					spriteData.target.skills.add(new PetSkill());
				}
				for (int i = 0; i < jsarr.length(); i++) {
					JSONObject oj = jsarr.getJSONObject(i);
					PetSkill skill = new PetSkill();
					skill.id = oj.getInt("id");
					skill.level = oj.getInt("l");
					// Entries fill slots from 0 in reply order, and unused slots keep their blank
					// PetSkill; for example, 3 "sl" entries fill slots 0 to 2 and leave 3 to 11
					// blank.
					spriteData.target.skills.set(i, skill);
				}
				// psl 技能从第6位开始存放
				if (jo.has("psl")) {
					JSONArray jsa = jo.getJSONArray("psl");
					for (int k = 0; k < jsa.length(); k++) {
						JSONObject object = jsa.getJSONObject(k);
						PetSkill petSkill = new PetSkill();
						petSkill.id = object.getInt("id");
						petSkill.level = object.getInt("l");
						spriteData.target.skills.set(k + 6, petSkill);
					}
				}
			}
			// data is set even when no pet was found, so callers tell that case by target.id and
			// not by a null.
			dr.data = spriteData;
		}

		return dr;
	}

	/**
	 * 获取精灵信息
	 * @param pid	精灵唯一id
	 */
	public void sendPetDetail(int uid, String sid, int pid, int pt) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 1809);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pid", pid);
			json.put("pt", pt);
		} catch (JSONException e1) {
			e1.printStackTrace();
			return;
		}
		List<RequestParam> parames = new ArrayList<RequestParam>();
		RequestParam jsonPram = new RequestParam("j", json.toString());
		parames.add(jsonPram);

		// handler is inherited from NetRequest; the post runs on the pool, so this method returns
		// at once.
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				parames, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
	
	/**
	 * Never returns null. Stats are filled only when pid > 0. A JSONException partway through is
	 * swallowed and an empty PetInfo is returned instead, so a missing key yields no valid pet.
	 */
	public static PetInfo parsePetInfo(JSONObject jo){
		PetInfo petInfo = new PetInfo();
		try {
			// pid is read first, and a reply without it throws here and falls into the catch.
			petInfo.id = jo.getInt("pid");
			if (petInfo.id > 0) {
				petInfo.templateId = jo.getInt("ppid");
				// Icon, rarity, element and suggestion come from local game data looked up by
				// "ppid", not from the reply; a reader is opened and closed on each call.
				GameDataReader gdr = new GameDataReader();
				PetTemplate pt = gdr.loadFusionInfo(petInfo.templateId);
				gdr.close();
				petInfo.iconId = pt.iconId;
				petInfo.quality = pt.qualityId;
				petInfo.rarityId = pt.rarityId;
				petInfo.elementId = pt.elementId;
				petInfo.suggestion = pt.suggestion;
				petInfo.monsterId = jo.getInt("mid");
				petInfo.name = jo.getString("n");
				petInfo.level = jo.getInt("lv");
				petInfo.exp = jo.getLong("exp");
				petInfo.physique = jo.getInt("h");
				petInfo.strength = jo.getInt("p");
				petInfo.wakan = jo.getInt("i");
				petInfo.psychokinesis = jo.getInt("m");
				petInfo.speed = jo.getInt("s");
				petInfo.life = jo.getInt("l");
				petInfo.hit = jo.getInt("hit");
				petInfo.minPhysAtk = jo.getInt("pal");
				petInfo.maxPhysAtk = jo.getInt("pah");
				petInfo.miss = jo.getInt("d");
				petInfo.minMagicAtk = jo.getInt("mal");
				petInfo.maxMagicAtk = jo.getInt("mah");
				petInfo.critical = jo.getInt("c");
				petInfo.physDef = jo.getInt("pd");
				petInfo.tenacity = jo.getInt("cd");
				petInfo.magicDef = jo.getInt("md");
				petInfo.penetrating = jo.getInt("dd");
				petInfo.sy = jo.getInt("sy");
				petInfo.strengthAptitude = jo.getInt("pa");
				petInfo.maxStrengthAptitude = jo.getInt("pam");
				petInfo.hpAptitude = jo.getInt("la");
				petInfo.maxHpAptitude = jo.getInt("lam");
				petInfo.psychokinesisAptitude = jo.getInt("ma");
				petInfo.maxPsychokinesisAptitude = jo.getInt("mam");
				petInfo.physiqueAptitude = jo.getInt("ha");
				petInfo.maxPhysiqueAptitude = jo.getInt("ham");
				petInfo.speedAptitude = jo.getInt("sa");
				petInfo.maxSpeedAptitude = jo.getInt("sam");
				petInfo.wakanAptitude = jo.getInt("ia");
				petInfo.maxWakanAptitude = jo.getInt("iam");
				petInfo.fight = jo.getInt("bp");
				petInfo.star = jo.getInt("g");
				petInfo.maxStar = jo.getInt("mg");
				// "ps" overwrites the quality taken from the template a few lines above, so the
				// reply's value is the one kept.
				petInfo.quality = jo.getInt("ps");
				petInfo.pijie = jo.getInt("eg");
				petInfo.fusedTimes = jo.getInt("et");
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// The partly filled object is replaced, so fields read before the failing key are
			// discarded along with the rest.
			petInfo = new PetInfo();
		}
		return petInfo;
	}
}
