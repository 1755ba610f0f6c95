/*
 * Login screen that initialises the game SDK and runs its login. onCreate checks connectivity.
 * Without a network a dialog offers the settings screen or exit, and coming back from settings
 * checks again. With a network it shows a progress dialog and starts init; InitCallback then
 * inflates the layout and calls startLogin, and LoginCallback verifies the session with the game
 * server. finish unregisters the activity from ContextUtil and clears its views later on the main
 * thread.
 */
package sdk.uc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.GameParamInfo;

import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

public class UCLoginActivity extends Activity {

	RelativeLayout rootLayout;
	/**
	 * Created once for each activity instance and registered with the SDK again before every init
	 * call.
	 */
	private UCCallbackListener logoutListener = new LogoutCallback(this);

	/**
	 * 开始登录
	 */
	final void startLogin() {
		try {
			LoginCallback loginCallback = new LoginCallback(this);
			UCGameSDK.defaultSDK().login(this, loginCallback);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs from onCreate, again from InitCallback on code -100 and on the return from the
	 * settings. With no network it only shows a dialog. Otherwise it starts SDK init, and
	 * InitCallback later dismisses the progress dialog.
	 */
	public final void checkNetworkAndInit() {
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

		// A network counts only if an active one exists and its state is CONNECTED, so a network
		// that is still connecting brings up the settings dialog.
		boolean networkState = activeNetInfo != null
				&& activeNetInfo.getState() == NetworkInfo.State.CONNECTED;
		if (!networkState) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.ts_set_network));
			builder.setPositiveButton(getString(R.string.ts_set),
					new SettingsClickListener(this));
			builder.setNegativeButton(getString(R.string.ts_exit),
					new ExitClickListener(this));
			builder.show();

		} else {
			// InitCallback receives this dialog and dismisses it for any result code.
			ProgressDialog progressDialog = ProgressDialog
					.show(this, "", this.getString(R.string.ts_initial), true);
			progressDialog.setCancelable(false);
			try {

				GameParamInfo gpi = new GameParamInfo();
				gpi.setCpId(UCConfig.cpId);
				gpi.setGameId(UCConfig.gameId);
				gpi.setServerId(UCConfig.serverId);

				UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
				UCGameSDK.defaultSDK().setLogoutNotifyListener(logoutListener);
				UCGameSDK.defaultSDK().initSDK(this, UCLogLevel.DEBUG,
						UCConfig.debug, gpi, new InitCallback(this, progressDialog));
				
			} catch (UCCallbackListenerNullException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void finish() {
		super.finish();
		// 清除窗口中的各个View
		ContextUtil.postOnMainThread(new ClearViewsTask(this));
		ContextUtil.getInstance().unregisterActivity(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextUtil.getInstance().registerActivity(this);

		// Zero for both animation resources turns off the transition into this screen.
		this.overridePendingTransition(0, 0);
		checkNetworkAndInit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its request or result code, leads to another network check and
		// possibly another init.
		checkNetworkAndInit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Every completed tap, once InitCallback has set the layout, starts a new login call, so
	 * tapping the screen retries after an unsuccessful login.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP
				&& findViewById(R.id.stairanm) != null) {
			startLogin();
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		// Runs on every focus change, gained or lost, and finds the view only after InitCallback
		// has set the content view; the drawable must be an AnimationDrawable, or the cast throws.
		ImageView iv = (ImageView) findViewById(R.id.stairanm);
		if (iv != null) {
			final AnimationDrawable animation = (AnimationDrawable) iv.getDrawable();
			animation.start();
		}
	}
}
