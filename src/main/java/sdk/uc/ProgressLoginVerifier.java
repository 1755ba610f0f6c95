/*
 * LoginVerifier that first queues a non-cancelable progress dialog with the login_on_the_way
 * message on the UI thread and then sends the verification request. LoginResultCallback dismisses
 * that dialog later.
 */
package sdk.uc;

import android.app.Activity;

import com.belnedex.async.ResponseCallback;
import com.belnedex.uc.R;

final class ProgressLoginVerifier extends LoginVerifier {
	private final Activity activity;

	ProgressLoginVerifier(ResponseCallback call, Activity activity) {
		super(call);
		this.activity = activity;
	}

	@Override
	public final void requestVerify(String sid) {
		Activity activity = this.activity;
		String message = this.activity.getString(R.string.login_on_the_way);
		
		activity.runOnUiThread(new ShowProgressTask(activity, message));
		super.requestVerify(sid);
	}
}
