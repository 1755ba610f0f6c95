/*
 * Sends the session id to the game server for verification and parses the reply. requestVerify
 * builds the form field "j" and schedules a VerifyRequestTask, which posts it through HttpPostTask
 * with this object as the request. parse turns the reply into a DefaultResponse. For a
 * non-negative status it also fills GameState and GameConfig.serverInfo and attaches a LoginInfo
 * as the response data.
 */
package sdk.uc;

import android.os.Handler;

import com.belnedex.async.ResponseCallback;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.config.ServerInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginVerifier extends NetRequest{

	/**
	 * Handler() binds to the Looper of the thread that constructs this object, so the delayed post
	 * runs on that thread, and construction fails on a thread with no Looper.
	 */
	Handler postHandler = new Handler();

	public LoginVerifier(ResponseCallback call){
		super(call);
	}
	
	@Override
	public final Object parse(String data) throws JSONException {
		
		JSONObject j = new JSONObject(data);
		DefaultResponse defResp = new DefaultResponse(j);
		
		if (defResp.status >= 0) {
			
			// These reads throw JSONException if uid, sid, b, sn or rl is missing; svid is the
			// only optional key.
			GameState.cachedIdA = j.getInt("uid");
			GameState.cachedNameB = j.getString("sid");
			GameState.bindFlag = j.getInt("b");
			GameState.loginAccount = "";
			// A session login leaves no account name or password in GameState.
			GameState.loginPassword = "";
			
			ServerInfo servInfo = new ServerInfo();
			servInfo.serverName = j.getString("sn");
			
			if(j.has("svid")){
				servInfo.serverId = j.getInt("svid");
			}
			
			JSONArray jarr = j.getJSONArray("rl");
			JSONObject item = null;
			for(int x=0;x<jarr.length();x++){
				item = jarr.getJSONObject(x);
				// Each rl entry is stored in servInfo.ips, with its rt number as the key and its
				// ru string as the value.
				servInfo.ips.append(item.getInt("rt"), item.getString("ru"));
			}
			GameConfig.serverInfo = servInfo;
			
			// The LoginInfo takes the ips entries stored under keys 0, 1 and 2, together with the
			// server name, label and id read back from GameConfig.
			defResp.data =new LoginInfo(GameState.cachedIdA, GameState.cachedNameB,
					 		(String) servInfo.ips.get(0),(String) servInfo.ips.get(1),(String) servInfo.ips.get(2),
							GameConfig.getServerName(),
							GameState.bindFlag, null, null, GameConfig.serverLabel, GameConfig.getServerId());
			
		} 
		// For a negative status parse sets no data and changes no state.
		return defResp;
	}
	
	/**
	 * Payload type 40001. On a JSON error it returns without sending anything. The post is handed
	 * to postHandler with a 1000 ms delay.
	 */
	public void requestVerify(String sid) {
		JSONObject j = new JSONObject();
		try {
			j.put("t", 40001);
			j.put("sid", sid);
			j.put("imei", DeviceInfo.reportInfo.imei);
			j.put("mac", DeviceInfo.reportInfo.mac);
			j.put("cpid", ConfigConstants.defaultAppId);
		} catch (JSONException e1) {
			e1.printStackTrace();
			return;
		}

		List<RequestParam> form = new ArrayList<RequestParam>();
		form.add(new RequestParam("j", j.toString()));
		
		postHandler.postDelayed(new VerifyRequestTask(this, form), 1000);
	}

}
