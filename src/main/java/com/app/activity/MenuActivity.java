/*
 * Start-up screen driven by a chain of request callbacks. onCreate picks the server, loads the
 * channel config and sends the device report through versionChecker. onCheckPassed then applies
 * the APK resources on the thread pool. startVersionCheck records the local resource version and
 * asks for the server version. startUpdateCheck asks for the APK version, and startDrawableCache
 * posts the data load to the main thread. exitConfirm decides whether Back leaves at once or asks
 * first.
 */
package com.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.net.req.advert.AppVersionReq;
import com.app.net.req.advert.NewVersionReq;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.ResourceUpdater;
import com.belnedex.net.req.DeviceInfoReq;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

import sdk.login.SdkConfig;

/**
 * Start-up checks: device report, resources from the APK and the server, APK version, then the
 * data load that routes to the login of the channel.
 */
public class MenuActivity extends Activity {
	/**
	 * Holds the most recently created menu activity, set at the start of onCreate.
	 */
	public static Context instance;

	RelativeLayout rootLayout;
	ProgressBar progressBar;
	TextView statusText;
	TextView serverVersionText;
	View flowLayout;
	DeviceInfoReq versionChecker;
	/**
	 * Created in onCreate; its progressListener feeds the progress bar and status texts through
	 * ProgressCallbackAdapter.
	 */
	ResourceUpdater assetUpdater;
	/**
	 * Local resource version, read before the server version is asked for.
	 */
	int trunkVersion;
	/**
	 * Set once a download has started; Back then asks before exiting.
	 */
	boolean exitConfirm = false;

	/**
	 * The server let the device in: the APK resources are applied off the UI thread, then the
	 * resource version check follows.
	 */
	static void onCheckPassed(MenuActivity activity) {
		// Runs off the UI thread because applying the APK resources is file work.
		ThreadPoolManager.getInstance().execute(new ResourceSyncRunnable(activity));
	}

	final void startVersionCheck() {
		trunkVersion = ResourceUpdater.getLocalVersion();
		// Login music starts at the same time as the version request.
		ContextUtil.getInstance().playLoginMusic();
		new NewVersionReq(new VersionCallback(this)).requestNewVersion();
	}

	final void startUpdateCheck() {
		new AppVersionReq(new UpdateCheckCallback(this)).requestVersionCheck();
	}

	final void startDrawableCache() {
		// Posted rather than run directly, so the data load starts on a later turn of the main
		// thread.
		ContextUtil.postOnMainThread(new DataLoadRunnable(this));
	}

	@Override
	public void finish() {
		super.finish();
		// Clearing is deferred until after super.finish, and unregistering follows it.
		ContextUtil.postOnMainThread(new MenuClearRunnable(this));
		ContextUtil.getInstance().unregisterActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		ContextUtil.getInstance().registerActivity(this);
		overridePendingTransition(0, 0);
		setContentView(R.layout.menulayout);
		rootLayout = (RelativeLayout) findViewById(R.id.menu_layout);
		progressBar = (ProgressBar) findViewById(R.id.updata_progressbar);
		statusText = (TextView) findViewById(R.id.updata_status);
		serverVersionText = (TextView) findViewById(R.id.updata_version);
		flowLayout = findViewById(R.id.updata_flow);
		((Gallery) findViewById(R.id.updata_gallery)).setAdapter(new FactionListAdapter(this));
		assetUpdater = new ResourceUpdater(this);
		// Set right after construction, so the first progress report is not lost.
		assetUpdater.progressListener = new ProgressCallbackAdapter(this);
		// A custom server URL forces server 6; otherwise the build channel's value is used. For
		// example, with no custom URL and buildChannel 2, server 2 is selected.
		GameConfig.selectServer(GameConfig.customServerUrl != null ? 6 : GameConfig.buildChannel);
		SdkConfig.loadChannel(this);
		versionChecker = new DeviceInfoReq(new MenuRequestCallback(this));
		// The device report must be sent after the server and channel are set, since the request
		// goes to the selected server.
		versionChecker.reportDeviceInfo();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before any download has started, Back falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && exitConfirm) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.ts_exit);
			builder.setPositiveButton(R.string.ok, new LogoutConfirmListener(this));
			builder.setNegativeButton(R.string.cancel, new DialogDismissListener(this));
			builder.create().show();
			// Returning true consumes the key, so the activity stays open while the dialog shows.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The paired onResume pauses the music, and onPause schedules the music check.
		ContextUtil.getInstance().scheduleMusicCheck();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ContextUtil.getInstance().pauseMusic();
	}
}
