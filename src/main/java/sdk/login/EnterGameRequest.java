/*
 * Callback for the login request that finishes entering the game. On success it looks up the uid
 * with the stored access token, reports it through AppConnect.exit, dismisses the progress dialog,
 * saves the returned LoginInfo and opens ServerActivity. On failure it also dismisses the dialog.
 * A negative server status then clears the saved login, and any other failure goes to the base
 * handler.
 */
package sdk.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.talletec.loginpayweb.external.AppConnect;
import com.app.activity.ServerActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.db.LoginDao;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.StringUtils;

final class EnterGameRequest extends NetErrorHandler {
    private final Activity activity;

    EnterGameRequest(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Response response) {
        // The user-info lookup blocks until its HTTP post finishes or times out. If the lookup
        // fails, optString yields "" and userId becomes the empty string.
        new JsonUtil();
        UserInfoFetcher.getInstance();
        SdkConfig.userId = JsonUtil.optString(UserInfoFetcher.fetchJson(SdkConfig.accessToken, ""), "uid");
        System.out.println("kkk5 uid=" + SdkConfig.userId);
        AppConnect.getInstance().exit(activity, SdkConfig.userId);
        SdkConfig.dismissProgress(activity);
        LoginInfo info = (LoginInfo) response.getData();
        LoginDao dao = new LoginDao(activity);
        dao.saveLogin(info);
        dao.close();
        // With no server info or a blank game IP, ServerActivity opens and this activity finishes.
        // Otherwise ServerActivity opens with extra "Activity" set to 4 and this activity stays
        // open.
        if (GameConfig.serverInfo == null || StringUtils.isBlank(GameConfig.serverInfo.getGameIp())) {
            activity.startActivity(new Intent(activity, ServerActivity.class));
            activity.finish();
        } else {
            Intent intent = new Intent(activity, ServerActivity.class);
            intent.putExtra("Activity", 4);
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onFailure(Response response, Exception e) {
        SdkConfig.dismissProgress(activity);
        // Only a response with a negative status logs the ids, clears the saved login and returns
        // here. A null response or a non-negative status passes the exception to the base handler
        // with a null response.
        if (response != null && response.getStatus() < 0) {
            String msg = response.getStatus() + " uid:" + GameState.cachedIdA + " sid:" + GameState.cachedNameB;
            Log.w(this.activity.getClass().getName(), msg);
            LoginDao dao = new LoginDao(activity);
            dao.clearLogin();
            dao.close();
            return;
        }
        super.onFailure(null, e);
    }
}
