/*
 * Sends a battle status request (t 2111) and turns the JSON reply into a DefaultResponse whose
 * data is a Counts. requestBattleStatus builds the JSON body from its six arguments, wraps it as
 * form parameter "j" and hands an HttpPostTask to the ThreadPoolManager instance, while parse
 * reads the reply text.
 */
package com.belnedex.net.req.battle4;

import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.ui.smiriti.Counts;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BattleStatusReq extends NetRequest {

	public BattleStatusReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		Log.e("",data);
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		Counts info = new Counts();		
		// The Counts is attached only when status is non-negative; otherwise data stays unset and
		// the three keys are never read.
		if (ret.status >= 0) {
			// These are the response keys BattleEnterReq reads, mapped differently here: "bp" to
			// total, "pid" to used, "sl" to max. A missing key throws JSONException.
			info.total = jobj.getInt("bp");
			info.used = jobj.getInt("pid");
			info.max = jobj.getInt("sl");
			ret.data = info;
		}
		return ret;
	}

	public final void requestBattleStatus(int uid, String sid, int eid, int teid, int iid,int ia) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 2111);//ProtoID
			jobj.put("uid", uid);
			jobj.put("sid", sid);
			jobj.put("eid", eid);
			jobj.put("teid", teid);
			jobj.put("iid", iid);
			jobj.put("ia", ia);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> list = new ArrayList<RequestParam>();
		list.add(new RequestParam("j", jobj.toString()));
		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), list, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
}
