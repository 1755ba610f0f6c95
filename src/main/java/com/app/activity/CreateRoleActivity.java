package com.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.belnedex.game.base.GameConfig;
import com.belnedex.net.req.game3.LevelReport;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.game.view.AnimationView;

import sdk.login.KKK5LoginActivity;
import sdk.uc.UCLoginActivity;

/**
 * Role creation: six radio buttons (three gangs, male and female), a create button and the way
 * back given by the "isGoBack" extra.
 */
public class CreateRoleActivity extends Activity {
	AnimationView startAnimation;
	RadioGroup roleRadioGroup;
	ImageView roleImage;
	AnimationDrawable frameAnimation;
	LevelReport netRequest;
	/**
	 * Set by the first create click, so a second click sends no second request.
	 */
	boolean initialized = false;
	/**
	 * 2 came from role choice and goes back there; any other value goes back to the server list.
	 */
	int isGoBack = 0;

	final void playRoleAnimation(int checkedId) {
		frameAnimation = new AnimationDrawable();
		for (int i = 0; i < 5; i++) {
			frameAnimation.addFrame(BitmapUtil.loadBitmapDrawable((i + 1) + ".png"), 100);
		}
		frameAnimation.setOneShot(false);
		roleImage.setImageDrawable(frameAnimation);
		frameAnimation.start();
	}

	/**
	 * 1 opens the server list and 2 the login screen of the channel; both come back here.
	 */
	final void startActivityFor(int which) {
		Intent intent;
		if (which == 1) {
			intent = new Intent(this, ServerActivity.class);
			intent.putExtra("Activity", 3);
		} else {
			intent = new Intent(this, GameConfig.serverIndex == 1 ? UCLoginActivity.class
					: GameConfig.serverIndex == 2 ? KKK5LoginActivity.class : UserCentreActivity.class);
			intent.putExtra("Where", 3);
		}
		startActivity(intent);
		finish();
	}

	final void goBack() {
		Intent intent = new Intent(this, isGoBack == 2 ? ChoiseRoleActivity.class : ServerActivity.class);
		intent.putExtra("Activity", 3);
		startActivity(intent);
		finish();
	}

	/**
	 * Checks the first role, which shows it through RoleShowCheckedListener.
	 */
	final void refresh() {
		roleRadioGroup.clearCheck();
		roleRadioGroup.check(R.id.radio0);
	}

	@Override
	public void finish() {
		super.finish();
		ContextUtil.getInstance().unregisterActivity(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextUtil.getInstance().registerActivity(this);
		overridePendingTransition(0, 0);
		setContentView(R.layout.createrolelayout);
		isGoBack = getIntent().getIntExtra("isGoBack", 0);
		startAnimation = (AnimationView) findViewById(R.id.role_start_animation);
		roleImage = (ImageView) findViewById(R.id.role_imageView);
		roleRadioGroup = (RadioGroup) findViewById(R.id.roleradioGroup);
		roleRadioGroup.setOnCheckedChangeListener(new RoleShowCheckedListener(this));
		findViewById(R.id.bt_goon).setOnClickListener(new CreateRoleSubmitListener(this));
		findViewById(R.id.create_back).setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.createrole_server).setOnClickListener(new MaleSelectListener(this));
		findViewById(R.id.createrole_gamecenter).setOnClickListener(new FemaleSelectListener(this));
		netRequest = new LevelReport(new CreateRoleResultCallback(this));
		ContextUtil.postOnMainThread(new RefreshCreateRoleRunnable(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ContextUtil.getInstance().scheduleMusicCheck();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ContextUtil.getInstance().pauseMusic();
	}
}
