/*
 * Callback for the payment session request that opens the payment UI. On success it refreshes the
 * game UI, takes the sign and notify URL from the ResponseInfo data, builds extra JSON with
 * server, product, amount and cpid, and calls AppConnect.showPay with the current server, channel,
 * user id and access token. On failure it refreshes the UI and defers to the base handler.
 */
package sdk.login;

import android.app.Activity;

import com.talletec.loginpayweb.external.AppConnect;
import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayRequest extends NetErrorHandler {
    private final Activity activity;
    private final float amount;
    private final int serverId;
    private final int productId;

    public PayRequest(Activity activity, float amount, int serverId, int productId) {
        this.activity = activity;
        this.amount = amount;
        this.serverId = serverId;
        this.productId = productId;
    }

    @Override
    public final void onSuccess(Response response) {
        // The game UI is refreshed first on both the success and the failure path.
        GameActivity.refreshUi();
        Activity activity = this.activity;
        float amount = this.amount;
        int serverId = this.serverId;
        int productId = this.productId;
        // The data must be a ResponseInfo, which SessionRequest.parse attaches when the status is
        // non-negative.
        ResponseInfo info = (ResponseInfo) response.getData();
        JSONObject extraJson = new JSONObject();
        try {
            extraJson.put("server", serverId);
            extraJson.put("pid", productId);
            extraJson.put("amount", amount);
            extraJson.put("cpid", ConfigConstants.defaultAppId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // aid and an come from the logged-in server that LoginRequest.parse stored. The
        // constructor's serverId goes only into the extra JSON.
        String aid = GameConfig.serverInfo.serverId + "";
        String an = GameConfig.serverInfo.serverName;
        String fid = SdkConfig.channel;
        String nurl = info.notifyUrl;
        // at and uid stay empty strings until login and the user-info lookup in EnterGameRequest
        // have set them.
        String at = SdkConfig.accessToken;
        String uid = SdkConfig.userId;
        String s = info.sign;
        LogUtil.debug("TraceLog", amount + " amount");
        // productId is sent as text, so 7 becomes "7".
        AppConnect.getInstance().showPay(activity, fid, uid, aid, an, s, nurl, at, productId + "", 
                                         extraJson.toString(), amount, new PayCallback(activity));
    }

    @Override
    public final void onFailure(Response response, Exception e) {
        GameActivity.refreshUi();
        super.onFailure(response, e);
    }
}
