/*
 * Posts the current position for a faction sync (type code 2945) and parses the reply into a
 * TimedListRecord with one item. sendFactionSync reads the user id and sid from GameState static
 * fields when it is called, so those fields must be set first. It sends the JSON under the "z"
 * form parameter rather than "j". parse builds a StageConfig from the whole reply, wraps it in an
 * ItemControl and adds it as the record's only item.
 */
package com.belnedex.net.req.faction;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.data.stage.StageConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.net.control.ItemControl;
import com.belnedex.net.control.TimedListRecord;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class FactionSyncReq extends NetRequest {

	public FactionSyncReq(ResponseCallback callback) {
		super(callback);
	}

	public void sendFactionSync(int curPosX, int curPosY) {
		JSONObject doc = new JSONObject();
		try {
			doc.put("t", 2945);
			doc.put("uid", GameState.cachedIdA);
			doc.put("sid", GameState.cachedNameB);
			doc.put("lx", curPosX);
			doc.put("ly", curPosY);
		} catch (JSONException err) {
			// On a JSON error nothing is posted.
			err.printStackTrace();
			return;
		}
		// The document string is sent unchanged under "z".
		String zip = doc.toString();
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("z", zip));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}

	@Override
	public Object parse(String jsonString) throws JSONException {
		// Every reply is logged at debug level before parsing, whatever its status.
		LogUtil.debug("StoneLog", "FactionSyncReq: " + jsonString);
		JSONObject jObject = new JSONObject(jsonString);
		DefaultResponse defaultResp = new DefaultResponse(jObject);
		if (defaultResp.status >= 0) {
			TimedListRecord itemRecord = new TimedListRecord();
			// StageConfig.parse receives the top-level reply object itself, not a nested field.
			StageConfig stageInfo = StageConfig.parse(jObject);
			ItemControl effect = new ItemControl(stageInfo);
			itemRecord.items.add(effect);
			defaultResp.data = itemRecord;
		}
		return defaultResp;
	}
}
