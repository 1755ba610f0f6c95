/*
 * SessionRequest variant that shows the ts_transmiting toast before it posts the session request.
 * Reply parsing is inherited unchanged.
 */
package sdk.login;

import android.app.Activity;

import com.belnedex.game.base.GameActivity;
import com.belnedex.async.ResponseCallback;
import com.belnedex.uc.R;

public final class TransmitRequest extends SessionRequest {
	private final Activity activity;

	public TransmitRequest(ResponseCallback responseCallback, Activity activity) {
		super(responseCallback);
		this.activity = activity;
	}

	@Override
	public final void sendSessionInfo(){
		GameActivity.showToast(this.activity.getString(R.string.ts_transmiting));
		super.sendSessionInfo();
	}
}
