/*
 * Runs the role-selection screen. onCreate inflates the layout, loads background bitmaps, wires
 * the buttons and fills the radio group from GameState.roleList; onResume and refresh then show
 * GameState.mainRole with its name, level and portrait and check its button. Each listed role gets
 * a radio button whose selector drawable is picked from the role's y and hp values, and the spare
 * buttons open role creation instead. showRole writes the chosen role into shared GameState fields
 * and into roleType and roleGender before posting a runnable that holds this activity. finish
 * posts releaseResources, which frees the bitmaps loaded in onCreate.
 */
package com.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.StatusInfo;
import com.belnedex.net.req.game3.PidSelect;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.SlideAnimator;
import com.game.view.AnimationView;
import com.game.view.CButton;

public class ChoiseRoleActivity extends Activity {
	RelativeLayout rootLayout;

	AnimationView startAnimation;
	RelativeLayout bottomLayout;

	RadioGroup roleRadioGroup;

	AnimationDrawable frameAnimation;
	ImageView roleImage;
	ImageView leftClouds;
	ImageView rightClouds;

	/**
	 * Bitmaps loaded in onCreate are kept in fields so releaseResources can detach and recycle
	 * them after the screen closes.
	 */
	BitmapDrawable selectBackground;

	BitmapDrawable leftCloudsDrawable;
	BitmapDrawable rightCloudsDrawable;
	/**
	 * Holds the last frame loaded by playRoleAnimation; each new frame overwrites it.
	 */
	BitmapDrawable frameDrawable;
	BitmapDrawable stageDrawable;
	ImageView stage;

	CButton serverButton;
	CButton gameCenterButton; 

	CButton deleteButton;

	TextView nameText;
	TextView levelText;
	ImageView roleShowImage;

	/**
	 * Set by showRole from the shown role's y and hp values.
	 */
	int roleType;
	int roleGender;

	CButton confirmButton;
	/**
	 * Built in onCreate around a callback that holds this activity.
	 */
	PidSelect deleteRoleRequest; 

	boolean  busy = false;


	/**
	 * Fills the radio group: the first count children show saved roles and the rest become
	 * create-role buttons. When roleList is null or empty nothing changes, so the group keeps its
	 * layout backgrounds and gets no change listener.
	 */
	private void loadRoleList() {
		roleRadioGroup = (RadioGroup)findViewById(R.id.roleradioGroup); 
		if (GameState.roleList != null && GameState.roleList.size()> 0 ) {
			int i;
			int count = GameState.roleList.size();
			// With more roles than buttons only the first ones are shown, e.g. 5 roles and 4
			// buttons shows roles 0 to 3 and logs a warning.
			if (count > roleRadioGroup.getChildCount()) {
				Log.w(ChoiseRoleActivity.class.getName(),
						getString(R.string.ts_role_number_over));
				count = roleRadioGroup.getChildCount();
			}

			StatusInfo roleInfo;
			for(i = 0; i < count; i++) {
				roleInfo = (StatusInfo) GameState.roleList.get(i);
				int type = roleInfo.y;
				int gender = roleInfo.hp;
				int resid = 0;


				//根据流派动态改变选中图片

				switch(type) {
				case 1:
					if (gender == 0) {
						resid = R.drawable.create_fcanglong_selector1; 
					} else {
						resid = R.drawable.create_mcanglong_selector1; 
					}
					break;
				case 2:
					if (gender == 0) {
						resid = R.drawable.create_ftaiqing_selector1; 
					} else {
						resid = R.drawable.create_mtaiqing_selector1; 
					}
					break;
				case 3:
					if (gender == 0) {
						resid = R.drawable.create_fxiaying_selector1; 
					} else {
						resid = R.drawable.create_mxiaying_selector1; 
					}
					break;
				}
				roleRadioGroup.getChildAt(i).setBackgroundResource(resid);
				// Clears a create-role listener this child may have got on an earlier call, so a
				// refresh with more roles turns it back into a plain role button.
				roleRadioGroup.getChildAt(i).setOnClickListener(null);

			}
			//多余的player标记为create
			View view;
			// i now equals count, so the loop goes on from there: with 2 roles and 4 buttons,
			// children 2 and 3 become create buttons that share this one listener.
			OpenCreateRoleListener createListener = new OpenCreateRoleListener(this); 
			while(i < roleRadioGroup.getChildCount()) {
				view =roleRadioGroup.getChildAt(i);
				view.setBackgroundResource(R.drawable.newselector11);
				view.setOnClickListener(createListener); 
				i++;
			}
			roleRadioGroup.setOnCheckedChangeListener(new RoleCheckedListener(this));

		}
	}

	//设置选中的角色
	private void selectDefaultRole() {
		StatusInfo leadRole = GameState.mainRole;
		if (leadRole == null) {
			Log.e(this.getClass().getName(), "Global.defaultRole is null!");
		} else {
			showRole(leadRole);
			int i = GameState.roleList.indexOf(leadRole);
			// When indexOf returns -1, getChildAt(-1) gives null, so the group is left with
			// nothing checked.
			roleRadioGroup.clearCheck(); 
			RadioButton rb = (RadioButton) roleRadioGroup.getChildAt(i);
			if (rb != null) {
				rb.setChecked(true);
			}
		}
	}


	/**
	 * Maps a radio button's view id to the role at the same position: the loop finds the child
	 * whose id equals roleId, and that child's index is used in roleList.
	 */
	public final StatusInfo getRoleById(int roleId) {
		if (roleId < 0) {
			return null;
		}

		StatusInfo roleInfo = null;
		if (GameState.roleList != null) {
			int i = 0;
			for(;i < roleRadioGroup.getChildCount(); i++) {
				if (roleId == roleRadioGroup.getChildAt(i).getId()) {
					break;
				}
			}
			if (i >= roleRadioGroup.getChildCount()) {
				i = -1;
			}

			// An index past the end of roleList, such as a create-role button, gives null.
			if (i < GameState.roleList.size()) {
				roleInfo = (StatusInfo) GameState.roleList.get(i);
			}

		} else {
			Log.e(this.getClass().getName(), "Global.roleList is null!");
		}
		return roleInfo;
	}



	/**
	 * Rebuilds the buttons, selects the main role again, then slides the portrait in.
	 */
	public final void refresh() {
		//重新加载角色列表
		loadRoleList(); 
		selectDefaultRole();
		SlideAnimator.slideInFromRight(roleShowImage, 0);
	}


	/**
	 * Builds a looping AnimationDrawable of five frames at 100 ms each (500 ms per cycle) from the
	 * assets 1.png to 5.png and starts it on roleImage; a type outside 1 to 3 adds no frames.
	 */
	public final void playRoleAnimation(final int type, final int gender) {
		frameAnimation = new AnimationDrawable();
		switch(type) {
		case 1:
			if(gender == 0) {
				for(int i = 0 ; i < 5; i++){
					frameDrawable = BitmapUtil.loadBitmapDrawable(""+(i+1)+".png");
					frameAnimation.addFrame(frameDrawable, 100);
				}
			}else{
				for(int i = 0 ; i < 5; i++){
					frameDrawable = BitmapUtil.loadBitmapDrawable(""+(i+1)+".png");
					frameAnimation.addFrame(frameDrawable, 100);
				}
			}
			break;
		case 2:
			if(gender == 0) {
				for(int i = 0 ; i < 5; i++){
					frameDrawable = BitmapUtil.loadBitmapDrawable(""+(i+1)+".png");
					frameAnimation.addFrame(frameDrawable, 100);
				}
			}else{
				for(int i = 0 ; i < 5; i++){
					frameDrawable = BitmapUtil.loadBitmapDrawable(""+(i+1)+".png");
					frameAnimation.addFrame(frameDrawable, 100);
				}
			}
			break;
		case 3:
			if(gender == 0) {
				for(int i = 0 ; i < 5; i++){
					frameDrawable = BitmapUtil.loadBitmapDrawable(""+(i+1)+".png");
					frameAnimation.addFrame(frameDrawable, 100);
				}
			}else{
				for(int i = 0 ; i < 5; i++){
					frameDrawable = BitmapUtil.loadBitmapDrawable(""+(i+1)+".png");
					frameAnimation.addFrame(frameDrawable, 100);
				}
			}
			break;
		}
		frameAnimation.setOneShot(false);
			// The release string with its dots removed is read as a number, e.g. "2.3.3" becomes
			// 233, which is below 400, so setVisible is called before start.
			if (Integer.valueOf(Build.VERSION.RELEASE.replace(".", "")) < 400) { 
				frameAnimation.setVisible(true, true);
			}
			roleImage.setImageDrawable(frameAnimation);
			frameAnimation.start();
	}






	/**
	 * Ignores null. Otherwise stores the role's x in GameState.cachedCountZ and the result of
	 * GangUtil.getGangId(y, hp) in GameState.serverPort, fills the name and level labels, and
	 * loads a portrait chosen by y and hp.
	 */
	protected final void showRole(StatusInfo roleInfo) {
		if (roleInfo == null){
			return;
		}

		GameState.cachedCountZ = roleInfo.x;
		GameState.serverPort = GangUtil.getGangId(roleInfo.y, roleInfo.hp);
		String tmpRoleName = roleInfo.label; 
		// A null or empty label falls back to the role string followed by x, e.g. x = 7 gives that
		// string with 7 appended.
		if (tmpRoleName == null || "".equals(tmpRoleName)) {
			tmpRoleName = ContextUtil.getInstance().getString(R.string.role) + "" +roleInfo.x;
		}
		nameText.setText(tmpRoleName);
		String level = getString(R.string.auction_level) + roleInfo.mp;
		levelText.setText(level);

		String path = "";
		switch(roleInfo.y) {
		case 1:
			if (roleInfo.hp == 0) {
				path = "role_show_canglong_f.png";
			} else {
				path = "role_show_canglong_m.png";
			}
			break;
		case 2:
			if (roleInfo.hp == 0) {
				path = "role_show_taiqing_f.png";
			} else {
				path = "role_show_taiqing_m.png";
			}
			break;
		case 3:
			if (roleInfo.hp == 0) {
				path = "role_show_xiayin_f.png";
			} else {
				path = "role_show_xiayin_m.png";
			}
			break;
		}
		BitmapDrawable  drawable = BitmapUtil.loadBitmapDrawable(path);
		roleType = roleInfo.y;
		roleGender = roleInfo.hp;

		// roleType and roleGender are assigned above, before the runnable is handed this activity.
		ContextUtil.postOnMainThread(new DelayedLoadRunnable(this));
		roleShowImage.setImageDrawable(drawable);
	}


	/**
	 * Asks the user to confirm removing a role; touches outside do not close the dialog, so only
	 * OK or Cancel ends it, each through a listener holding this activity.
	 */
	public final void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.del_role);
		builder.setPositiveButton(R.string.ok, new RoleConfirmListener(this));
		builder.setNegativeButton(R.string.cancel, new DismissDialogListener(this));
		// 创建对象
		AlertDialog dialog = builder.create();
		//使点击空白处不能消失
		dialog.setCanceledOnTouchOutside(false);
		// 显示对话框
		dialog.show();
	}


	@Override
	public void finish() {
		super.finish();
			 ContextUtil.postOnMainThread(new Runnable() {
				 
				@Override
				 public void run() {	 
					 			releaseResources();
				  }  
			 });
		 
		ContextUtil.getInstance().unregisterActivity(this);
		 
		
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 
		 ContextUtil.getInstance().registerActivity(this);
		 
		// Passing 0 for both animations turns off the opening transition.
		overridePendingTransition(0, 0);
		LayoutInflater lInflater =  (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		rootLayout = (RelativeLayout) lInflater.inflate(R.layout.choiserolelayout, null , true);
		bottomLayout = (RelativeLayout) rootLayout.findViewById(R.id.sel_role_bottombg);
		startAnimation = (AnimationView) rootLayout.findViewById(R.id.role_start_animation);
		leftClouds = (ImageView) rootLayout.findViewById(R.id.left_clouds);
		rightClouds = (ImageView) rootLayout.findViewById(R.id.right_clouds);
		stage = (ImageView) rootLayout.findViewById(R.id.stage);
		roleImage = (ImageView) rootLayout.findViewById(R.id.role_imageView);


		selectBackground = BitmapUtil.loadBitmapDrawable("selectbg.jpg");	
		bottomLayout.setBackgroundDrawable(selectBackground); 


		leftCloudsDrawable = BitmapUtil.loadBitmapDrawable("newcreatleft.png");
		rightCloudsDrawable = BitmapUtil.loadBitmapDrawable("newcreatright.png"); 
		leftClouds.setBackgroundDrawable(leftCloudsDrawable);
		rightClouds.setBackgroundDrawable(rightCloudsDrawable);

		//选择角色背景图片
		stageDrawable = BitmapUtil.loadBitmapDrawable("selectstage.png"); 
		stage.setBackgroundDrawable(stageDrawable);

		// findViewById below and in loadRoleList searches this content view, so those lookups must
		// follow this call; the views above were found in rootLayout directly.
		setContentView(rootLayout);
		serverButton = (CButton) findViewById(R.id.sel_role_server);
		serverButton.setText(GameConfig.getServerName());
		serverButton.setOnClickListener(new StartServerListener(this));
		gameCenterButton = (CButton) findViewById(R.id.sel_role_gamecenter); 
		//帐号管理
		if(GameConfig.serverIndex==2){
			gameCenterButton.setText(R.string.accountmanage);
		}
		gameCenterButton.setOnClickListener(new LoginRedirectListener(this));
		nameText = (TextView)findViewById(R.id.sel_role_name); 

		levelText = (TextView)findViewById(R.id.sel_role_level); 
		roleShowImage = (ImageView)findViewById(R.id.sel_role_show); 



		// This assigns roleRadioGroup, which onResume checks before selecting the main role.
		loadRoleList();

		confirmButton = (CButton) findViewById(R.id.bt_goon);

		busy = false;
		View.OnClickListener confirmListener = new RoleConfirmListener2(this);
		confirmButton.setOnClickListener(confirmListener); 
		UserInfoCallback2 deleteCallback = new UserInfoCallback2(this ,this );
		deleteRoleRequest = new PidSelect(deleteCallback); 

		deleteButton = (CButton) findViewById(R.id.sel_role_delete); 

		deleteButton.setOnClickListener(new RefreshRoleListener(this));

	}


	// Clears the backgrounds and frees the bitmaps of this screen
	private void releaseResources() {
		// Each view drops its drawable before the bitmap behind it is recycled, so no view is left
		// drawing a recycled bitmap.
		rootLayout.setBackgroundDrawable(null);
		bottomLayout.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(selectBackground);
		leftClouds.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(leftCloudsDrawable);
		rightClouds.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(rightCloudsDrawable);
		stage.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(stageDrawable);
		rootLayout.removeAllViews();
		startAnimation.stop();
		// System.gc only asks the runtime for a collection; it does not force one.
		System.gc();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ContextUtil.exitGame();
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		 ContextUtil.getInstance().scheduleMusicCheck();
	}

	@Override
	protected void onResume() {
		super.onResume();
		 
		
		// loadRoleList has assigned roleRadioGroup during onCreate, so the main role is selected
		// again on every resume, the first one included.
		if(roleRadioGroup!=null){
			selectDefaultRole();
		}
		 
		ContextUtil.getInstance().pauseMusic();
		
	}

}
