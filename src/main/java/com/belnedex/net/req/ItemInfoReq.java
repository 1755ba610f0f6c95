/*
 * Requests the details of one equipment item with command 2103 and merges the server's values into
 * the locally stored definition. parse reads the item's pid, loads the base EquipInfo for it
 * through GameDataReader, and then overwrites only the attributes that the reply contains.
 * requestItemInfo sends only the equipment id, while requestItemInfoByPid also sends a pid.
 */
package com.belnedex.net.req;

import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** 道具详细信息 */
public final class ItemInfoReq extends NetRequest {

	public ItemInfoReq(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public final Object parse(String result) throws JSONException {
		// Logs the full reply at error level, with an empty tag, before any parsing.
		Log.e("","ItemInfoReq=="+result);
		JSONObject object = new JSONObject(result);
		DefaultResponse response = new DefaultResponse(object);
		if (response.status >= 0) {
			//pid
			int propId = object.getInt("pid");
			GameDataReader equipGetter = new GameDataReader();
			EquipInfo info = equipGetter.loadEquipInfo(propId);
			// The reader is closed as soon as the base record is loaded, before any reply fields
			// are applied.
			equipGetter.close();
			// Each attribute is optional, and a key absent from the reply keeps the value loaded
			// from local data. For example, a reply holding only pid and bp changes battlePower
			// and leaves enhance level, defenses and attacks as stored.
			if (object.has("b")) {
				info.bindType = object.getInt("b");
			}
			if (object.has("bp")) {
				info.battlePower = object.getInt("bp");
			}
			if (object.has("e")) {
				info.enhanceLevel = object.getInt("e");
			}
	        if (object.has("st")) {
	        	info.strength = object.getInt("st");
	        }
	        if (object.has("sl")) {
	        	info.strengthenLevel = object.getInt("sl");
	        }
	        if (object.has("l")) {
	    		info.life = object.getInt("l");
			}
	        if (object.has("pd")) {
	        	info.physicalDefense = object.getInt("pd");
	        }
	        if (object.has("md")) {
	        	info.magicDefense = object.getInt("md");
	        }
	        if (object.has("lpa")) {
	        	info.minPhysicalAttack = object.getInt("lpa");
	        }
	        if (object.has("hpa")) {
	        	info.maxPhysicalAttack = object.getInt("hpa");
	        }
	        if (object.has("lma")) {
	        	info.minMagicAttack = object.getInt("lma");
	        }
	        if (object.has("hma")) {
	        	info.maxMagicAttack = object.getInt("hma");
	        }
	        if (object.has("p")) {
	        	info.power = object.getInt("p");
	        }
	        if(object.has("i")){
	        	info.inspiration = object.getInt("i");
	        }    		
			if(object.has("h")){
				info.health = object.getInt("h");
			}		
			if(object.has("m")){
				info.mind = object.getInt("m");
			}		
			if(object.has("s")){
				info.speed = object.getInt("s");
			}
			if(object.has("hit")){
				info.hit = object.getInt("hit");
			}
			if(object.has("cd")){
				info.criticalDefense = object.getInt("cd");
			}
			if(object.has("d")){
				info.dodge = object.getInt("d");
			}		
			if(object.has("c")){
				info.critical = object.getInt("c");
			}		
			if(object.has("dd")){
				info.defenseBreak = object.getInt("dd");
			}	
			if(object.has("st")){
				info.strength = object.getInt("st");
			}
		
	        // pid was already read above, so this branch always runs and sets id to the same pid
	        // used for the lookup.
	        if (object.has("pid")) {
	        	info.id = object.getInt("pid");
	        }
	        
			// A negative status leaves data unset and skips the local lookup entirely.
			response.data = info;
		}
		return response;
	}
	
	/** 道具详细信息 */
	public final void requestItemInfo(int playerId, String onceKey,int eId) {

		// eid names the equipment to describe. It is sent with the player id and session key under
		// j.
		JSONObject object = new JSONObject();
		try {
			object.put("t", 2103);
			object.put("uid", playerId);
			object.put("sid", onceKey);
			object.put("eid", eId);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", object.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
	
	/** 道具详细信息 */
	public final void requestItemInfoByPid(int playerId, String onceKey,int eId,int pId) {

		JSONObject object = new JSONObject();
		try {
			object.put("t", 2103);
			object.put("uid", playerId);
			object.put("sid", onceKey);
			object.put("eid", eId);
			object.put("pid", pId);
		} catch (JSONException ex) {
			ex.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", object.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
