/*
 * Runs a betting panel where eight is split between a left and a right bowl, an amount is typed in
 * and a bet is placed on the pairing the server reports. onStarted() loads the layout through a
 * PopupPanel, looks up the views, sets up the animation drawables and connects the click listeners
 * and both requests. open() then asks for the gang info, reloads the images CloseClickListener
 * released, restarts the animations and shows the panel. The listeners and callbacks in this
 * package read and write its package-private fields directly (leftIndex, rightIndex, betAmount,
 * guessType, response), so the panel holds the state they share. open() uses objects created in
 * onStarted(), so onStarted() has to run first.
 */
package com.belnedex.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.req.gang.GangInfo;
import com.belnedex.net.req.gang.GangInfoRequest;
import com.belnedex.net.req.gang.SettingRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

public final class GuessEightPanel extends ToggleTask
{

	/**
	 * Nine images, indexed 0 to 8 by leftIndex, rightIndex and the server's side1; an index
	 * outside that range fails when a bowl image is set.
	 */
	int[] bowlImageIds;
	public static GuessEightPanel instance;	
	/**
	 * Static, so each onStarted() call replaces it, and CloseClickListener reaches it through the
	 * class rather than through an owner.
	 */
	public static PopupPanel viewHelper;
	Gallery leftGallery;
	Gallery rightGallery;
	ListView leftListView;
	ListView rightListView;		
	RelativeLayout totalLayout;
	RelativeLayout backgroundLayout;
	CTextView titleText;
	Context context;
	CButton closeButton;
	RelativeLayout guessLayout;
	View betDialogView;
	NoticePopup betDialog;
	ImageView betAction;
	View rootView;
	/**
	 * Taken from the player's copper in onStarted() and again after a successful bet.
	 */
	Long balance;
	EditText betInput;
	/**
	 * 0 makes toggleAnimations start all six animations. Any other value stops them.
	 * CloseClickListener sets 1 and open() resets it to 0.
	 */
	public int animationState = 0;
	ImageView  leftGang,rightGang;
	AnimationDrawable leftAnimationDrawable,rightAnimationDrawable;
	ImageView leftAnimation, rightAnimation;
	ImageView leftUp;
	ImageView leftDown;
	//以下是右边的箭头
	ImageView rightUp;
	ImageView rightDown;
	//左右滚动碗里的图片
	ImageView leftBowlFigure;
	ImageView rightBowlFigure;
	//这是帘子图片
	ImageView guessWindow;
	//左边门派图片
	ImageView leftGangImage;
	//右边门派图片
	ImageView rightGangImage;
	//主持人图片
	ImageView host;	
	//两个碗
	ImageView leftBowl,rightBowl;
	CTextView betPond,ownMoneyText;
	/**
	 * Latest GangInfo from the server. LoadCallback replaces it before LoadStateRunnable reads it,
	 * and it starts as an empty GangInfo so it is not null before the first reply.
	 */
	GangInfo response;
	String leftFirstName;
	String leftSecondName;	
	/**
	 * Copied from response.gangId. Values 1 to 3 pick the pairing text in BetConfirmListener, and
	 * it stays 0 until gang info arrives.
	 */
	int guessType=0;
	/**
	 * leftIndex and rightIndex add up to 8 after every arrow click and every load, e.g. 3 and 5.
	 * The starting pair is 0 and 8.
	 */
	int leftIndex=0;
	int rightIndex=8;
	/**
	 * Parsed from betInput by BetConfirmListener and sent by ConfirmBetListener.
	 */
	int betAmount=0;
	int spare=0;
	/**
	 * Loaded in open() and recycled by CloseClickListener, so they have to be loaded again before
	 * each show.
	 */
	BitmapDrawable curtainDrawable,deskDrawable,leftGangDrawable,rightGangDrawable,hostDrawable;
	/**
	 * Backgrounds of the four arrow views. They are read again in open() after the backgrounds are
	 * set again, so they match what the views show.
	 */
	AnimationDrawable leftUpDrawable;
	AnimationDrawable leftDownDrawable;
	AnimationDrawable rightUpDrawable;
	AnimationDrawable rightDownDrawable;
	/**
	 * Gang info request; its replies go to LoadCallback.
	 */
	GangInfoRequest stateRequest;
	/**
	 * Bet request; its replies go to BetCallback.
	 */
	SettingRequest betRequest;



	public GuessEightPanel(View rootView, Context context)
	{
		// The most recently built panel is published through the static instance field.
		instance = this;
		this.context = context;
		this.rootView = rootView;
		this.response = new GangInfo();
		// Index n maps to image n, from guesszero to guesseight.
		bowlImageIds=new int[]{R.drawable.guesszero,R.drawable.guessone,R.drawable.guesstwo,R.drawable.guessthree,R.drawable.guessfour,
				              R.drawable.guessfive,R.drawable.guesssix,R.drawable.guessseven,R.drawable.guesseight};
										

	}


	/**
	 * Type 1 locks the bet button (showing betok), the pot text, all four arrows and the amount
	 * field. Type 2 unlocks them and restores guess_bet_select. Any other value changes nothing.
	 */
	public final void setBetEnabled(int enableType)
	{
		if(enableType==1)
		 {
		   betAction.setBackgroundResource(R.drawable.betok);
		    betAction.setClickable(false);
		   betPond.setEnabled(false);
		   leftUp.setClickable(false);
		   leftDown.setClickable(false);
		   rightDown.setClickable(false);
		   rightUp.setClickable(false);
		   betInput.setClickable(false);
		   betInput.setEnabled(false);		 
		 }
		 if(enableType==2)
		 {
		    betAction.setBackgroundResource(R.drawable.guess_bet_select);
		    betAction.setClickable(true);
		   betPond.setEnabled(true);
		   leftUp.setClickable(true);
		   leftDown.setClickable(true);
		   rightDown.setClickable(true);
		   rightUp.setClickable(true);
		   betInput.setClickable(true);
		   betInput.setEnabled(true);
		 }
	}
	
	


	/**
	 * 根据 animationState 开始或停止动画
	 */
	public final void toggleAnimations()
	{
		// The runnable reads animationState and the drawable fields when it runs, not when it is
		// posted.
		ContextUtil.postOnMainThread(new ToggleAnimationsRunnable(this));
	}

	@Override
	public final void onStarted()
	{
		View rootView = this.rootView;
		// 下注确认对话框
		betDialog = new NoticePopup(R.layout.singlebutton,
						GameActivity.instance);
		// Content view of the confirmation dialog, filled in later by BetConfirmListener on each
		// bet press.
		betDialogView = betDialog.getRootView();
		betDialog.setBackgroundDrawable(null);
		// Every findView below searches the guessscore layout, so setContentLayout has to come
		// before the lookups.
		viewHelper = new PopupPanel(context, rootView);
		viewHelper.setContentLayout(R.layout.guessscore);		
		// 关闭按钮
		closeButton = (CButton) viewHelper.findView(R.id.attr_close);
		leftGang = (ImageView) viewHelper.findView(R.id.guess_gangleft);
		rightGang = (ImageView) viewHelper.findView(R.id.guess_gangright);
		// 作为判断结果碗的图片
		leftBowlFigure = (ImageView) viewHelper
						.findView(R.id.guess_bowl_leftfigure);
		rightBowlFigure = (ImageView) viewHelper
						.findView(R.id.guess_bowl_rightfigure);
		betAction = (ImageView) viewHelper.findView(R.id.guess_bet_action);
		betInput = (EditText) viewHelper.findView(R.id.guess_betmoney);
		betPond = (CTextView) viewHelper.findView(R.id.guess_betpond);
		ownMoneyText = (CTextView) viewHelper.findView(R.id.ownmoney);
		leftGallery = (Gallery) viewHelper.findView(R.id.left_gallery);
		rightGallery = (Gallery) viewHelper.findView(R.id.right_gallery);
		leftListView = (ListView) viewHelper.findView(R.id.left_listview);
		rightListView = (ListView) viewHelper.findView(R.id.right_listview);
		leftAnimation = (ImageView) viewHelper.findView(R.id.left_animation);
		rightAnimation = (ImageView) viewHelper.findView(R.id.right_animation);
		leftUp = (ImageView) viewHelper.findView(R.id.left_up);
		leftDown = (ImageView) viewHelper.findView(R.id.left_down);
		rightUp = (ImageView) viewHelper.findView(R.id.right_up);
		rightDown = (ImageView) viewHelper.findView(R.id.right_down);
		backgroundLayout = (RelativeLayout) viewHelper.findView(R.id.bglayout);
		// 最底层的操作GUI
		guessLayout = (RelativeLayout) viewHelper
						.findView(R.id.guess_layout);
		guessWindow = (ImageView) viewHelper
						.findView(R.id.guess_window);		
		leftGangImage = (ImageView) viewHelper.findView(R.id.guess_gang_left);
		rightGangImage = (ImageView) viewHelper.findView(R.id.guess_gnag_right);
		host = (ImageView) viewHelper.findView(R.id.guess_host);
		leftBowl = (ImageView) viewHelper.findView(R.id.guess_bowl_left);
		rightBowl= (ImageView) viewHelper.findView(R.id.guess_bowl_right);
		//标题	
		titleText = (CTextView) viewHelper.findView(R.id.attr_title);
		totalLayout = (RelativeLayout) viewHelper
						.findView(R.id.guesscore_total_layout);		
		// Each view gets its background first so it can be read back and cast below. The casts
		// expect these resources to be animation drawables.
		leftAnimation.setBackgroundResource(R.drawable.guesseight_leftanimaiont);
		rightAnimation.setBackgroundResource(R.drawable.guesseight_leftanimaiont);
		leftUp.setBackgroundResource(R.drawable.guessup_animation);
		leftDown.setBackgroundResource(R.drawable.guessdown_animation);
		rightUp.setBackgroundResource(R.drawable.guessup_animation);
		rightDown.setBackgroundResource(R.drawable.guessdown_animation);
		leftAnimationDrawable=(AnimationDrawable) leftAnimation.getBackground();
		rightAnimationDrawable=(AnimationDrawable) rightAnimation.getBackground();
		leftUpDrawable =(AnimationDrawable) leftUp.getBackground();
		leftDownDrawable=(AnimationDrawable) leftDown.getBackground();
		rightUpDrawable =(AnimationDrawable) rightUp.getBackground();
		rightDownDrawable=(AnimationDrawable) rightDown.getBackground();
		// 设置赌注颜色		
		betInput.setTextColor(Color.rgb(255, 255, 0));		
		// balance and the shown copper come from the same status value at this point.
		balance = StatusProvider.getInstance().status.copper;
		ownMoneyText.setText(StatusProvider.getInstance().status.copper
						+ "");
		ownMoneyText.setText(StatusProvider.getInstance().status.copper
						+ "");		
		betInput.addTextChangedListener(new BetTextWatcher(this));
		leftUp.setOnClickListener(new LeftUpClickListener(this));
		leftDown.setOnClickListener(new LeftDownClickListener(this));
		rightUp.setOnClickListener(new RightUpClickListener(this));
		rightDown.setOnClickListener(new RightDownClickListener(this));
		// 提交下注注意信息
		betAction.setOnClickListener(new BetConfirmListener(this));
		// 关闭面板动作
		closeButton.setOnClickListener(new CloseClickListener(this));
		// Each request keeps its callback, and each callback refers back to this panel.
		betRequest = new SettingRequest(new BetCallback(this));
		stateRequest=new GangInfoRequest(new LoadCallback(this));
		


	}

	@Override
	public final void onRun()
	{

	}

	/**
	 * Rebuilds what CloseClickListener stripped, then shows the panel. The gang info reply arrives
	 * later and fills in the pot, bowls and lock state.
	 */
	@Override
	public final void open()
	{
		//向服务申请GangInfo状态	
		super.open();
		stateRequest.requestGangInfo(GameState.cachedIdA,GameState.cachedNameB);
		totalLayout.setVisibility(View.VISIBLE);
		// These backgrounds are set again because CloseClickListener cleared them to 0.
		backgroundLayout.setBackgroundResource(R.drawable.attributesbg);
		leftAnimation.setBackgroundResource(R.drawable.guesseight_leftanimaiont);
		rightAnimation.setBackgroundResource(R.drawable.guesseight_leftanimaiont);
		leftUp.setBackgroundResource(R.drawable.guessup_animation);
		leftDown.setBackgroundResource(R.drawable.guessdown_animation);
		rightUp.setBackgroundResource(R.drawable.guessup_animation);
		rightDown.setBackgroundResource(R.drawable.guessdown_animation);
		titleText.setBackgroundResource(R.drawable.rwsxbt);
		
		// New bitmaps take the place of the ones CloseClickListener recycled.
		curtainDrawable=BitmapUtil.loadBitmapDrawable("guesscurtain.png");
		deskDrawable=BitmapUtil.loadBitmapDrawable("guessdesk.png");
		leftGangDrawable=BitmapUtil.loadBitmapDrawable("guessgangbg.png");
	    rightGangDrawable=BitmapUtil.loadBitmapDrawable("guessgangbg.png");
	    hostDrawable=BitmapUtil.loadBitmapDrawable("guesshost.png");
	    guessWindow.setBackgroundDrawable(curtainDrawable);
		guessLayout.setBackgroundDrawable(deskDrawable);
		leftGangImage.setBackgroundDrawable(leftGangDrawable);
		rightGangImage.setBackgroundDrawable(rightGangDrawable);
		host.setBackgroundDrawable(hostDrawable);
		betAction.setBackgroundResource(R.drawable.guess_bet_select);
		// Read again after the backgrounds were replaced, so toggleAnimations starts the drawables
		// the views now show.
		leftAnimationDrawable=(AnimationDrawable) leftAnimation.getBackground();
	    rightAnimationDrawable=(AnimationDrawable) rightAnimation.getBackground();
	    leftUpDrawable =(AnimationDrawable) leftUp.getBackground();
		leftDownDrawable=(AnimationDrawable) leftDown.getBackground();
		rightUpDrawable =(AnimationDrawable) rightUp.getBackground();
		rightDownDrawable=(AnimationDrawable) rightDown.getBackground();	
		leftBowl.setBackgroundResource(R.drawable.guessbowl);
		rightBowl.setBackgroundResource(R.drawable.guessbowl);
		// Reset to 0 so the posted runnable starts the animations instead of stopping them.
		animationState = 0;
		toggleAnimations();
		viewHelper.requestShow();
		

	}

	/**
	 * Nothing happens here; closing the panel is done by CloseClickListener.
	 */
	@Override
	public final void onStop()
	{
	}
	
}
