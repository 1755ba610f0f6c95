/*
 * Sends the login code to the game server and turns the reply into login state. sendAccountCode
 * builds a JSON body, wraps it as form field "j" and posts it after one second through
 * PostRequestTask. parse handles the reply. A negative status returns the response unchanged.
 * Otherwise parse stores the access token, uid, sid, bind flag and server details in shared static
 * fields and attaches a LoginInfo as the response data.
 */
package sdk.login;

import android.os.Handler;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.config.ServerInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequest extends NetRequest {
    /**
     * Created in the constructor, so it is bound to the constructing thread's Looper. Constructing
     * on a thread without a Looper throws.
     */
    Handler postHandler;

    public LoginRequest(ResponseCallback callback) {
        super(callback);
        this.postHandler = new Handler();
    }

    @Override
    public final Object parse(String resp) throws JSONException {
        JSONObject json = new JSONObject(resp);
        DefaultResponse res = new DefaultResponse(json);
        // A negative status returns before any field is read, so no stored state changes.
        if (res.status < 0) {
            return res;
        }
        SdkConfig.accessToken = json.getString("at");
        GameState.cachedIdA = json.getInt("uid");
        GameState.cachedNameB = json.getString("sid");
        GameState.bindFlag = json.getInt("b");
        // Every successful login resets the stored account and password to empty.
        GameState.loginAccount = "";
        GameState.loginPassword = "";
        ServerInfo server = new ServerInfo();
        server.serverId = json.getInt("svid");
        server.serverName = json.getString("sn");
        // Each "rl" entry puts its "ru" string into server.ips under its "rt" number. For example,
        // entries with rt 0, 1 and 2 fill the three slots LoginInfo reads below. A missing key in
        // any entry throws JSONException out of parse.
        JSONArray jsonArray = json.getJSONArray("rl");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.getJSONObject(i);
            server.ips.append(obj.getInt("rt"), obj.getString("ru"));
        }
        GameConfig.serverInfo = server;
        // GameConfig.serverInfo is replaced before this point, so getServerName and getServerId
        // see the server just parsed.
        LoginInfo info = new LoginInfo(GameState.cachedIdA, GameState.cachedNameB, 
                                       (String) server.ips.get(0), 
                                       (String) server.ips.get(1), 
                                       (String) server.ips.get(2), 
                                       GameConfig.getServerName(), 
                                       GameState.bindFlag, null, null, 
                                       GameConfig.serverLabel, GameConfig.getServerId());
        res.data = info;
        return res;
    }

    public void sendAccountCode(String code) {
        JSONObject postJson = new JSONObject();
        try {
            // cpid comes from ConfigConstants.defaultAppId, and imei and mac come from
            // DeviceInfo.reportInfo.
            postJson.put("t", 41003);
            postJson.put("cpid", ConfigConstants.defaultAppId);
            postJson.put("imei", DeviceInfo.reportInfo.imei);
            postJson.put("mac", DeviceInfo.reportInfo.mac);
            postJson.put("ac", code);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List form = new ArrayList();
        form.add(new RequestParam("j", postJson.toString()));
        // The post goes out 1000 ms later on postHandler's thread. A JSON error above means nothing
        // is sent.
        postHandler.postDelayed(new PostRequestTask(this, form), 1000L);
    }
}
