/*
 * Login screen that shows the version label and opens the AppConnect login UI at once, then again
 * on each touch-down. LoginCallback receives the result and sends the code on to the game server.
 * The activity registers with ContextUtil in onCreate and unregisters in finish, and finish also
 * queues clearing of its root layout on the main thread.
 */
package sdk.login;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talletec.loginpayweb.external.AppConnect;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

public class KKK5LoginActivity extends Activity {
	/**
	 * Package-visible so that ActivityCleanup can clear it after finish.
	 */
	RelativeLayout rootLayout;

	/**
	 * Passes SdkConfig's channel, appId and redirectMode. channel stays null until
	 * SdkConfig.loadChannel has read it.
	 */
	private void startLogin() {
		AppConnect.getInstance().showLogin(this, false, SdkConfig.channel,
				SdkConfig.appId, SdkConfig.redirectMode, "basic", "state",
				"code", "1.0", new LoginCallback(this));
	}

	@Override
	public void finish() {
		super.finish();
		// ActivityCleanup is queued on the main thread, where view changes belong, so rootLayout
		// is not touched from whichever thread calls finish.
		ContextUtil.postOnMainThread(new ActivityCleanup(this));
		ContextUtil.getInstance().unregisterActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextUtil.getInstance().registerActivity(this);
		// Zero for both animation resources means the activity opens with no transition animation.
		overridePendingTransition(0, 0);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		rootLayout = (RelativeLayout) inflater.inflate(R.layout.user_centre_layout_uc, null, true);
		setContentView(rootLayout);

		TextView textView_version = (TextView) findViewById(R.id.versiontext);
		// The label is the version string resource followed directly by DeviceInfo.versionName,
		// with no separator.
		textView_version.setText(getResources().getString(R.string.version)+ DeviceInfo.versionName);
		
		startLogin();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each touch-down that reaches the activity opens the login UI again, so tapping the
		// screen brings it back.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			startLogin();
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The frame animation starts here because the window has focus at this point, which is too
		// late in onCreate for AnimationDrawable.start to take effect. This also runs on every
		// later focus change.
		ImageView justTest = (ImageView) findViewById(R.id.stairanm);
		if (justTest != null) {
			AnimationDrawable animationDrawable = (AnimationDrawable) justTest.getDrawable();
			animationDrawable.start();
		}
	}
}
