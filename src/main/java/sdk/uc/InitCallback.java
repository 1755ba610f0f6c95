/*
 * Receives the result of the SDK initialisation that UCLoginActivity.checkNetworkAndInit starts.
 * It dismisses the progress dialog it was given for every code. On code 0 it inflates the login
 * layout into the activity's rootLayout, shows the version text and starts login. On code -100 it
 * runs the network check and init again, and other codes leave the screen as it is.
 */
package sdk.uc;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.uc.gamesdk.UCCallbackListener;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.uc.R;

final class InitCallback implements UCCallbackListener {
	final UCLoginActivity activity;

	private final ProgressDialog dialog;

	InitCallback(UCLoginActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void callback(int event, Object data) {
		// The cast works for a String or null; any other object from the SDK throws
		// ClassCastException.
		String message = (String) data;
		dialog.dismiss();
		
		Log.e("UCGameSDK", "UCGameSDK initial feedback Data msg:" + message
				+ ",code:" + event + ",debug:"+UCConfig.debug+"\n");

		switch (event) {
		case 0:
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Until this assignment rootLayout is null, which is why ClearViewsTask returns early
			// when init never reached code 0.
			activity.rootLayout = (RelativeLayout) inflater.inflate(
					R.layout.user_centre_layout_uc, null, true);

			activity.setContentView(activity.rootLayout);
			TextView tv = (TextView) activity.findViewById(R.id.versiontext);
			tv.setText(activity.getResources().getString(R.string.version)
					+ DeviceInfo.versionName);
			activity.startLogin();

			break;

		case -100:
			activity.checkNetworkAndInit();
			break;
		}
	}
}
