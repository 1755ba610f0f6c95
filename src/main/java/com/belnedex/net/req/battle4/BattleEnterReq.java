package com.belnedex.net.req.battle4;

import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.ui.smiriti.Margins;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BattleEnterReq extends NetRequest {

	public BattleEnterReq(ResponseCallback cb) {
		super(cb);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		// The raw response is logged at error level, and so is the parsed battlePower value.
		Log.e("", "Smi==" + data);
		JSONObject jobj = new JSONObject(data);
		DefaultResponse ret = new DefaultResponse(jobj);
		Margins info = new Margins();
		if (ret.status >= 0) {
			// Key mapping: "bp" to battlePower, "pid" to value, "sl" to right, "ia" to top. All four
			// keys are required when status is non-negative.
			info.battlePower = jobj.getInt("bp");
			info.value = jobj.getInt("pid");
			info.right = jobj.getInt("sl");
			info.top = jobj.getInt("ia");
			Log.e("", "info==" + info.battlePower);
			ret.data = info;
		}
		return ret;
	}

	/**
	 * Proto 2110 sends only eid and teid. The status request 2111 also carries iid and ia.
	 */
	public final void requestBattleEnter(int uid, String sid, int eid, int teid) {
		JSONObject jobj = new JSONObject();
		try {
			jobj.put("t", 2110);// ProtoID
			jobj.put("uid", uid);
			jobj.put("sid", sid);
			jobj.put("eid", eid);
			jobj.put("teid", teid);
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
