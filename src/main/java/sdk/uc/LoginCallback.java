/*
 * Handles the SDK login result. On code 0 it reads the session id and sets it as the activity's
 * result under code 911 with the extras "sdk" and "sid". It then starts server-side verification
 * through a ProgressLoginVerifier reporting to LoginResultCallback. Other codes are only logged.
 */
package sdk.uc;

import android.content.Intent;
import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.belnedex.utils.LogUtil;

final class LoginCallback implements UCCallbackListener {
	final UCLoginActivity activity;

	LoginCallback(UCLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callback(int code, Object data) {
		Log.e("UCGameSDK", "UCGameSdk login feedback Data msg:code=" + code
				+ ",msg=" + (String) data);
		
		if (code == 0) {
			UCGameSDK.defaultSDK().getSid();

			String sid = UCGameSDK.defaultSDK().getSid();
			Intent intent = new Intent();
			intent.putExtra("sdk", "uc");
			intent.putExtra("sid", sid);
			activity.setResult(911, intent);
			LogUtil.error("StoneLog", "SID received");
			Log.e("", "===>111111");
			
			LoginResultCallback callback = new LoginResultCallback(activity);
			ProgressLoginVerifier verifier = new ProgressLoginVerifier(callback,
					activity);
			verifier.requestVerify(sid);
		}
	}
}
