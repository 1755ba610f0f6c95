/*
 * Fetches a role's full stats with type code 1301, either the caller's own or another role chosen
 * by "pid", and parses the nested "pd" object into a RoleInfo. The two request methods build the
 * same body except for that extra field, and both queue an HttpPostTask on the shared pool. parse
 * checks the status and passes "pd" to parsePlayer, which fills the skill lists and each stat
 * field.
 */
package com.belnedex.net.req.game;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * player's info request
 * 
 */
public final class PlayerInfoRequest extends NetRequest {
	/**
	 * Constructor
	 * 
	 * @param handler
	 *            response callback handler
	 */
	public PlayerInfoRequest(ResponseCallback handler) {
		super(handler);
	}

	/**
	 * Maps the short keys of one player object to RoleInfo fields. The skill list, "vl", "vol" and
	 * "fn" are optional. Every other key is required, and a missing one makes getInt, getLong or
	 * getString throw, so the whole parse fails.
	 */
	private static RoleInfo parsePlayer(JSONObject jObj) throws JSONException {
		RoleInfo item = new RoleInfo();
		if (jObj.has("sl")) {
			JSONArray items = jObj.getJSONArray("sl");
			for (int i = 0; i < items.length(); i++) {
				JSONObject jo = items.getJSONObject(i);
				// Each key is checked on its own, so an entry that has only one of them adds to
				// one list only. skillId and skillLevel then differ in length, and index i matches
				// across them only when every entry has both keys.
				if (jo.has("id"))
					item.skillId.add(jo.getInt("id"));
				if (jo.has("l"))
					item.skillLevel.add(jo.getInt("l"));
			}
		}
		item.name = jObj.getString("n");
		item.level = jObj.getInt("lv");
		item.id = jObj.getInt("id");
		// "exp" is read as a long, unlike the other stats.
		item.exp = jObj.getLong("exp");
		item.life = jObj.getInt("l");
		item.pValue = jObj.getInt("p");
		item.hValue = jObj.getInt("h");
		item.iValue = jObj.getInt("i");
		item.sValue = jObj.getInt("s");
		item.mValue = jObj.getInt("m");
		item.hit = jObj.getInt("hit");
		item.physDefence = jObj.getInt("pd");
		item.miss = jObj.getInt("d");
		item.magicDefence = jObj.getInt("md");
		item.cValue = jObj.getInt("c");
		item.minPhysAttack = jObj.getInt("pal");
		item.maxPhysAttack = jObj.getInt("pah");
		item.minMagicAttack = jObj.getInt("ml");
		item.maxMagicAttack = jObj.getInt("mh");
		item.cdValue = jObj.getInt("cd");
		item.ddValue = jObj.getInt("dd");
		item.swordValue = jObj.getInt("bp");
		item.teamPower = jObj.getInt("tbp");
		item.group = jObj.getInt("g");
		item.sex = jObj.getInt("sex");
		if (jObj.has("vl")) {
			item.vipLevel = jObj.getInt("vl");
		}
		if (jObj.has("vol")) {
			item.volume = jObj.getInt("vol");
		}
		if (jObj.has("fn")) {
			item.familyName = jObj.getString("fn");
		}
		return item;
	}

	@Override
	public Object parse(String json) throws JSONException {
		JSONObject jObj = new JSONObject(json);
		DefaultResponse result = new DefaultResponse(jObj);
		if (result.status >= 0) {
			// On success the reply must hold a "pd" object; without it, getJSONObject throws.
			JSONObject data = jObj.getJSONObject("pd");
			result.data = parsePlayer(data);
		}
		return result;
	}

	public void requestPlayerInfo(final int uid, final String sid) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 1301);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		final List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", jsonObj.toString()));

		final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
	}

	public void requestPlayerInfoById(final int uid, final String sid,
			final int pid) {
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("t", 1301);
			jsonObj.put("uid", uid);
			jsonObj.put("sid", sid);
			// This "pid" field is the only difference from requestPlayerInfo.
			jsonObj.put("pid", pid);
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
