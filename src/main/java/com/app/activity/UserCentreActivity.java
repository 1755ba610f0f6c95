package com.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.belnedex.net.req.game3.AccountBind;
import com.belnedex.net.req.game3.AccountLogin;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.SlideAnimator;
import com.game.view.AnimationView;
import com.game.view.CButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Account login and registration screen. Back either closes the register panel or routes by
 * nextPage.
 */
public class UserCentreActivity extends Activity{

	AnimationView circleAnimation;

	LinearLayout loginLayout;

	/**
	 * Read from the "Where" extra. 0, or an absent extra, only resumes music before closing.
	 */
	int nextPage = 0;

	RelativeLayout rootLayout;

	com.belnedex.net.req.game3.AccountBind loginRequest;

	View.OnClickListener loginListener;

	EditText accountEdit;

	EditText passwordEdit;

	CButton goOnButton;

	com.belnedex.net.req.game3.AccountLogin registerRequest;

	LinearLayout registerLayout;

	View.OnClickListener registerListener;

	CButton fastRegisterButton;

	EditText registerPasswordEdit;

	EditText registerAccountEdit;

	CheckBox agreementBox;

	CButton findPasswordButton;

	TextView versionText;
	ImageView leftClouds;
	ImageView rightClouds;
	ImageView taijieImage;
	ImageView hengfuImage;
	BitmapDrawable leftCloudsDrawable;
	BitmapDrawable rightCloudsDrawable;
	BitmapDrawable taijieDrawable;
	BitmapDrawable hengfuDrawable;
	BitmapDrawable loginBackground;
	/**
	 * Every branch ends in finish(). 0 and unknown values start nothing and only resume music.
	 */
	final void openNextScreen() {
		Intent tempIntent = null;

		switch (this.nextPage) {
		// 1=角色创建
		case 1:
			tempIntent = new Intent(this, com.app.activity.CreateRoleActivity.class);
			startActivity(tempIntent);
			break;
		// 2=选择角色
		case 2:
			tempIntent = new Intent(this, ChoiseRoleActivity.class);
			startActivity(tempIntent);
			break;
		case 3:
			tempIntent = new Intent(this, com.app.activity.CreateRoleActivity.class);
			tempIntent.putExtra("isGoBack", 1);
			startActivity(tempIntent);
			break;
		case 0:
		default:
			ContextUtil.getInstance().resumeMusic();
			break;
		}
		finish();
	}

	// 释放背景与图片资源
	static void clearViews(UserCentreActivity activity) {
		activity.rootLayout.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(activity.loginBackground);
		activity.hengfuImage.setBackgroundDrawable(null);
		activity.taijieImage.setBackgroundDrawable(null);
		activity.rightClouds.setBackgroundDrawable(null);
		activity.leftClouds.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(activity.leftCloudsDrawable);
		BitmapUtil.recycleDrawable(activity.hengfuDrawable);
		BitmapUtil.recycleDrawable(activity.rightCloudsDrawable);
		BitmapUtil.recycleDrawable(activity.taijieDrawable);
		activity.rootLayout.removeAllViews();
		activity.circleAnimation.stop();
		System.gc();
	}

	public static boolean isValidEmail(String email) {
		// Allows surrounding whitespace. The domain needs at least one dot and a letters-only
		// ending. Example: " a.b@x-y.com " matches, but "a@b" does not.
		Pattern pattern = Pattern.compile("^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$");
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	static void markRegisterShown(UserCentreActivity activity) {
		// Set when the register panel is showing. onKeyDown reads it to decide whether Back closes
		// the panel.
		activity.registerShown = true;
	}

	@Override
	public void finish() {
		super.finish();
		// Cleanup is posted to the main thread instead of running inside finish.
		ContextUtil.postOnMainThread(new UserCentreRunnable(this));
		ContextUtil.getInstance().unregisterActivity(this);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContextUtil.getInstance().registerActivity(this);

		overridePendingTransition(0, 0);
		LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootLayout = (RelativeLayout) layoutInflater.inflate(R.layout.user_centre_layout, null, true);
		setContentView(rootLayout);
		leftClouds = ((ImageView) this.findViewById(R.id.left_clouds));
		rightClouds = ((ImageView) this.findViewById(R.id.right_clouds));
		taijieImage = ((ImageView) this.findViewById(R.id.taijie));
		hengfuImage = ((ImageView) this.findViewById(R.id.user_centre_hengfu));
		// Drawables are kept in fields so that clearViews can recycle them later.
		loginBackground = BitmapUtil.loadBitmapDrawable("newloginbg.jpg");
		rootLayout.setBackgroundDrawable(loginBackground);
		leftCloudsDrawable = BitmapUtil.loadBitmapDrawable("newloginleftyun.png");
		leftClouds.setBackgroundDrawable(leftCloudsDrawable);
		rightCloudsDrawable = BitmapUtil.loadBitmapDrawable("newloginrightyun.png");
		rightClouds.setBackgroundDrawable(rightCloudsDrawable);
		hengfuDrawable = BitmapUtil.loadBitmapDrawable("newloginhengfu.png");
		taijieDrawable = BitmapUtil.loadBitmapDrawable("newlogintaijie.png");
		hengfuImage.setBackgroundDrawable(hengfuDrawable);
		taijieImage.setBackgroundDrawable(taijieDrawable);
		loginLayout = ((LinearLayout) this.findViewById(R.id.loginlayout));
		fastRegisterButton = ((CButton) this.findViewById(R.id.bt_fastregister));
		findPasswordButton = ((CButton) this.findViewById(R.id.bt_findpasswordback));
		goOnButton = ((CButton) this.findViewById(R.id.bt_goon));

		registerLayout = (LinearLayout) this.findViewById(R.id.registerlayout);
		agreementBox = ((CheckBox) registerLayout.findViewById(R.id.cb_agreement));
		registerAccountEdit = ((EditText) registerLayout.findViewById(R.id.et_register_account));
		registerPasswordEdit = ((EditText) registerLayout.findViewById(R.id.et_register_pasword));

		accountEdit = ((EditText) this.findViewById(R.id.ed_account));
		passwordEdit = ((EditText) this.findViewById(R.id.ed_pasword));
		versionText = ((TextView) this.findViewById(R.id.versiontext));
		versionText.setText(getResources().getString(R.string.version) + DeviceInfo.versionName);

		if (getIntent().hasExtra("Where")) {
			nextPage = getIntent().getExtras().getInt("Where");
		}
		accountEdit.setText(GameState.cachedTextD);
		// The mask is set before the cached password text goes in.
		passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		passwordEdit.setText(GameState.cachedTextE);

		// 注册
		fastRegisterButton.setOnClickListener(new BindClickListener(this));
		registerListener = new ContactSubmitListener(this);
		registerRequest = new AccountLogin(new UserInfoCallback(this, this));
		loginRequest = new AccountBind(new ServerSelectCallback(this, this));

		loginListener = new ForgetPasswordListener(this);
		// goOnButton starts with loginListener, and onKeyDown restores it when the register panel
		// closes.
		goOnButton.setOnClickListener(loginListener);

		// 动画
		circleAnimation = (AnimationView) findViewById(R.id.circle_animation);
		circleAnimation.setSpeed(5.0);
		circleAnimation.playById(9023);
		// Loops continuously until clearViews releases the view.
		circleAnimation.setOneShot(false);
		circleAnimation.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		circleAnimation.playAnimation(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 注册页
			if (registerShown) {
				// The register panel slides out in 150 ms while the login panel slides back in.
				long miniTime = 150;
				SlideAnimator.slideOutToRight(registerLayout, miniTime);
				// 登录页
				View loginPanel = this.loginLayout;
				AnimationSet animSet = new AnimationSet(true);
				long slideTime = 200;
				long resultTime;
				// slideTime is fixed at 200, so resultTime is 200 here. The 150 fallback applies
				// only below 1.
				if (slideTime < 1L) {
					resultTime = 150;
				}else{
					resultTime = slideTime;
				}
				// Starts the login panel fully off-screen left, at minus its right edge, and moves
				// it to +20 px over resultTime ms.
				TranslateAnimation transAnim = new TranslateAnimation(-(loginPanel.getLeft() + loginPanel.getWidth()), 20, 0, 0);
				transAnim.setDuration(resultTime);
				transAnim.setInterpolator(new AccelerateDecelerateInterpolator());
				animSet.addAnimation(transAnim);

				// 从20到-20
				transAnim = new TranslateAnimation(20, -20, 0, 0);
				// Begins once the first step ends, then runs from 20 to -20 over 150 ms.
				transAnim.setStartOffset(resultTime);
				transAnim.setDuration(150);
				transAnim.setInterpolator(new AccelerateDecelerateInterpolator());
				animSet.addAnimation(transAnim);
				loginPanel.startAnimation(animSet);
				loginPanel.setVisibility(View.VISIBLE);
				goOnButton.setOnClickListener(loginListener);
				registerShown = false;
				// Consumes Back, so the screen stays open with the login panel shown.
				return true;
			}
			openNextScreen();
			return true;
		}
		// Reached for keys other than Back.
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



	boolean registerShown = false;

}
