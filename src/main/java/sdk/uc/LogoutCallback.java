/*
 * Logout listener that UCLoginActivity registers with the SDK. It prints a message on status 0 and
 * does nothing for any other status.
 */
package sdk.uc;

import cn.uc.gamesdk.UCCallbackListener;

final class LogoutCallback implements UCCallbackListener {
	final UCLoginActivity activity;

	LogoutCallback(UCLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callback(int statusCode, Object arg1) {
		switch (statusCode) {
		case 0: {
			System.out.println("UC Logout success!!!");

			break;
		}
		}
	}
}
