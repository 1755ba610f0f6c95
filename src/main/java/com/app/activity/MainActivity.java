package com.app.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.data.PathConfig;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

/**
 * Launcher. Starts push unless the player turned it off, shows the two logos one after the other,
 * then opens MenuActivity.
 */
public class MainActivity extends Activity {
	public static Context instance;

	RelativeLayout welcomeLayout;

	/**
	 * Runs when the second logo has faded in; the menu opens a second later.
	 */
	final void scheduleDelayedStart() {
		ContextUtil.scheduleDelayed(new OpenMenuRunnable(this), 1000L);
	}

	@Override
	public void finish() {
		super.finish();
		ContextUtil.postOnMainThread(new ClearViewsRunnable(this));
		ContextUtil.getInstance().unregisterActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		ContextUtil.getInstance().registerActivity(this);
		DeviceInfo.init(this);
		GameConfig.init();
		PathConfig.initPaths(this);
		if (PreferenceManager.getDefaultSharedPreferences(this).getInt("push_flag", 0) == 0) {
			PushManager.startWork(this, 0, "YOUR_BAIDU_PUSH_API_KEY");
		}
		setContentView(R.layout.welcome);
		welcomeLayout = (RelativeLayout) findViewById(R.id.welcome_layout);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
		alphaAnimation.setDuration(1000L);
		alphaAnimation.setAnimationListener(new LogoAnimationListener(this));
		findViewById(R.id.logoview).startAnimation(alphaAnimation);
	}
}
