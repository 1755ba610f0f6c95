/*
 * Handles the game server's answer to session verification. On success it hides the progress
 * dialog, saves the returned LoginInfo and opens ServerActivity. On failure it hides the dialog
 * and then either clears the saved login or hands the error to NetErrorHandler.
 */
package sdk.uc;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.app.activity.ServerActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.LoginInfo;
import com.belnedex.game.db.LoginDao;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.utils.StringUtils;

final class LoginResultCallback extends NetErrorHandler {
	private final Activity activity;

	LoginResultCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Response resp) {
		ProgressHelper.dismissProgress(activity);
		
		// 保存注册信息
		LoginInfo loginInfo = (LoginInfo) resp.getData();

		LoginDao login = new LoginDao(activity);
		login.saveLogin(loginInfo);
		login.close();
		
		// If parsing left a server with a non-blank game IP, ServerActivity gets the extra
		// "Activity" = 4 and this activity stays open. Otherwise ServerActivity opens with no
		// extra and this activity finishes.
		if (GameConfig.serverInfo != null
				&& !StringUtils.isBlank(GameConfig.serverInfo.getGameIp())) {
			Intent selServerIntent = new Intent(activity, ServerActivity.class);
			
			selServerIntent.putExtra("Activity", 4);
			activity.startActivity(selServerIntent);
			
		} else {
			// 进入选择服务器页面
			Intent selServerIntent = new Intent(activity, ServerActivity.class);
			activity.startActivity(selServerIntent);
			activity.finish();
		}
	}

	@Override
	public final void onFailure(Response r, Exception e) {
		ProgressHelper.dismissProgress(activity);
		
		// Only a response with a negative status clears the stored login. A null response or a
		// non-negative status goes to the parent handler, with the response replaced by null.
		if (r != null && r.getStatus() < 0) {
			String error = new StringBuilder().append(r.getStatus())
					.append(" uid:").append(GameState.cachedIdA).toString();

			Log.w(activity.getClass().getName(), error);

			LoginDao dao = new LoginDao(activity);
			dao.clearLogin();
			dao.close();
		} else {
			super.onFailure(null, e);
		}
	}
	
}
