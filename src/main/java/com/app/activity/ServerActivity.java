/*
 * Server-selection screen. onCreate inflates the layout, binds views and listeners, reads an
 * optional "Activity" extra into nextPage, and sets up a CustomValueSet request that reports to
 * ServerListCallback. Selecting a server stores it in GameConfig.serverInfo, then either queries
 * that server's roles or opens role creation. Back leaves through openNextScreen, whose target
 * depends on nextPage and GameConfig.serverIndex. finish posts ServerLoadRunnable and unregisters
 * from ContextUtil, the reverse of the registration in onCreate.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ServerInfo;
import com.belnedex.net.req.game3.CustomValueSet;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LoginUtil;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.List;

import sdk.login.KKK5LoginActivity;
import sdk.uc.UCLoginActivity;

public class ServerActivity extends Activity {
	LayoutInflater inflater;
	LinearLayout itemList;
	CTextView lastServerText;
	CButton goOnButton;
	ImageView backImage;
	View.OnClickListener goOnListener;
	com.belnedex.net.req.game3.CustomValueSet serverRequest;
	ListView serverList;
	RelativeLayout rootLayout;
	/**
	 * Index into servers that selectServer reads; it is -1 until a choice is made, so selectServer
	 * must not run before it is set.
	 */
	int selectedIndex = -1;
	BaseAdapter adapter;
	AdapterView.OnItemClickListener itemClickListener;
	View.OnClickListener backListener;
	/**
	 * Holds ServerInfo entries; selectServer and findLastServerIndex cast each element to
	 * ServerInfo.
	 */
	List servers;
	ServerInfo selectedServer;
	long lastClickTime;
	int pendingType;
	/**
	 * Target of openNextScreen, taken from the "Activity" extra; 0 starts no new screen.
	 */
	int nextPage = 0;

	static void clearViews(ServerActivity activity) {
		activity.rootLayout.setBackgroundDrawable(null);
		activity.rootLayout.removeAllViews();
		System.gc();
	}

	/**
	 * Maps nextPage to a target: 1 is role creation, 2 is role choice, 3 is role creation with
	 * isGoBack=1, and 4 is a login screen picked by serverIndex (0 user centre, 1 UC, 2 KKK5). The
	 * activity finishes even when no intent was built, for example with nextPage 0 or page 4 with
	 * serverIndex 3.
	 */
	final void openNextScreen() {
			Intent tempIntent = null;
			switch (nextPage) {
			// 1=角色创建
			case 1:
				tempIntent = new Intent(this,
						com.app.activity.CreateRoleActivity.class);
				break;
			// 2=选择角色
			case 2:
				tempIntent = new Intent(this, ChoiseRoleActivity.class);
				break;
			case 3:
				tempIntent = new Intent(this,
						com.app.activity.CreateRoleActivity.class);
				tempIntent.putExtra("isGoBack", 1);
				break;
				case 4:
					if(GameConfig.serverIndex==0)
						tempIntent=new Intent(this,UserCentreActivity.class);
					if(GameConfig.serverIndex==2)
						tempIntent=new Intent(this,KKK5LoginActivity.class);
					if(GameConfig.serverIndex==1)
						tempIntent=new Intent(this,UCLoginActivity.class);
					break;
			}
				if (tempIntent != null)
					this.startActivity(tempIntent);
				this.finish();

	}

	// 选中服务器：已有角色则登录，否则进入角色创建
	static void selectServer(ServerActivity activity) {
		// The selection is stored globally before branching, so both the role query and role
		// creation can read GameConfig.serverInfo.
		activity.selectedServer = (ServerInfo) activity.servers.get(activity.selectedIndex);
		GameConfig.serverInfo = activity.selectedServer;
		// A roleCount above zero queries the player list with the cached account values; zero or
		// less opens role creation with isGoBack=1 and closes this screen.
		if (activity.selectedServer.roleCount > 0) {
			LoginUtil.createRoleListRequest(activity).queryPlayers(GameState.cachedIdA, GameState.cachedNameB);
		} else {
			Intent intent = new Intent(activity, CreateRoleActivity.class);
			intent.putExtra("isGoBack", 1);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	// 查找最后登录的服务器信息
	protected final int findLastServerIndex() {
		// Linear scan comparing each name with GameConfig.getServerName; the first match wins, and
		// no match, including an empty list, gives 0.
		for (int loop = 0; loop < servers.size(); loop++) {
			ServerInfo server = (ServerInfo) servers.get(loop);
			if (server.serverName.equals(GameConfig.getServerName())) {
				return loop;
			}
		}
		return 0;
	}

	/**
	 * Maps a status code to a bracketed suffix: 1 gives the new tip, 2 the hot tip, and any other
	 * code an empty string; for example, 2 gives "(" plus the hot text plus ")".
	 */
	public final String getTipText(int statusCode) {
		String statusText = "";
		switch (statusCode) {
		// 新
		case 1:
			statusText = "(" + getString(R.string.ts_tip_new) + ")";
			break;
		// 火
		case 2:
			statusText = "(" + getString(R.string.ts_tip_hot) + ")";
			break;
		}
		return statusText;
	}

	@Override
	public void finish() {
		// super.finish runs first, then ServerLoadRunnable is posted to the main thread and the
		// activity leaves ContextUtil's registry.
		super.finish();
		ContextUtil.postOnMainThread(new ServerLoadRunnable(this));
		ContextUtil.getInstance().unregisterActivity(this);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in finish.
		ContextUtil.getInstance().registerActivity(this);
		// Zero resource ids turn off the transition animation into this screen.
		overridePendingTransition(0, 0);
		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootLayout = (RelativeLayout) layoutInflater.inflate(
				R.layout.serverlayout, null, true);
		rootLayout.setBackgroundDrawable(BitmapUtil
				.loadBitmapDrawable("server_bg.png"));
		setContentView(rootLayout);
		inflater = LayoutInflater.from(this);
		itemList = (LinearLayout) findViewById(R.id.list_item);
		lastServerText = (CTextView) findViewById(R.id.last_server);
		lastServerText.setText(GameConfig.getServerName());
		goOnButton = (CButton) findViewById(R.id.bt_sgoon);
		backImage = (ImageView) findViewById(R.id.server_goback);
		serverList = (ListView) findViewById(R.id.server_list);
		// Without this extra, nextPage stays 0 and Back only finishes the screen.
		if (getIntent().hasExtra("Activity"))
		{
			nextPage = getIntent().getExtras().getInt("Activity");
		}
		goOnListener = new ServerRefreshClickListener(this);
		itemClickListener = new ServerItemClickListener(this);
		backListener = new ServerConfirmClickListener(this);
		goOnButton.setOnClickListener(goOnListener);
		backImage.setOnClickListener(backListener);
		serverList.setOnItemClickListener(itemClickListener);
		// 加载服务器
		serverRequest = new CustomValueSet(new ServerListCallback(
				this, this));
		serverRequest.setCustomValue(GameState.cachedIdA,
				GameState.cachedNameB, getString(R.string.apk_version));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always runs openNextScreen, which finishes the activity; false is returned for
		// every key, so no event is reported as handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			openNextScreen();
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pausing schedules ContextUtil's music check; onResume below calls pauseMusic.
		ContextUtil.getInstance().scheduleMusicCheck();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ContextUtil.getInstance().pauseMusic();
	}
}
