/*
 * Requests a payment session from the game server. sendSessionInfo posts a JSON body with the
 * user, session, server, channel and access token as form field "j" on the thread pool. parse
 * turns the reply into a ResponseInfo holding the sign and notify URL, or returns a
 * negative-status response unchanged.
 */
package sdk.login;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionRequest  extends NetRequest {

	public SessionRequest(ResponseCallback responseCallback) {
		super(responseCallback);
	}

	@Override
	public final Object parse(String message) throws JSONException {
		JSONObject jo = new JSONObject(message);
		DefaultResponse response = new DefaultResponse(jo);
		// A negative status returns before s and nurl are read, so response.data stays unset.
		if(response.status < 0){
			return response;
		}
		ResponseInfo info = new ResponseInfo();
		// Both keys are required, and a missing one throws JSONException out of parse.
		info.sign = jo.getString("s");
		info.notifyUrl = jo.getString("nurl");
		response.data = info;
		return response;
	}

	public void sendSessionInfo(){
		JSONObject postJson = new JSONObject();
		try {
			postJson.put("t", 41002);
			postJson.put("uid", GameState.cachedIdA);
			postJson.put("sid", GameState.cachedNameB);
			// Reads GameConfig.serverInfo, which LoginRequest.parse sets. The server id is sent as
			// a string, so 12 becomes "12".
			postJson.put("aid", GameConfig.serverInfo.serverId + "");
			postJson.put("an", GameConfig.serverInfo.serverName);
			postJson.put("fid", SdkConfig.channel);
			postJson.put("at", SdkConfig.accessToken);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List form = new ArrayList();
		form.add(new RequestParam("j", postJson.toString()));
		// Unlike LoginRequest there is no delay: the task goes to the pool at once.
		HttpPostTask task = new HttpPostTask(this, GameConfig.serverUrl, form, handler);
		ThreadPoolManager.getInstance().execute(task);		
	}
}
