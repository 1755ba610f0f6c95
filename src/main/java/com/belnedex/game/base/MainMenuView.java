/*
 * Builds and runs the main game HUD as a lazily created singleton bound to GameActivity.instance.
 * initUI looks up the menu bar, chat paw, module and top layouts in mainView, hands layouts to the
 * ActionQueue made in the constructor, creates the feature panels and attaches click listeners,
 * including this object. Static helpers and the open methods pass their work as runnables to
 * ContextUtil.postOnMainThread, while onClick toggles the chat window and the expanding menu. Call
 * getInstance and then initUI before anything that touches views, pendingMessages or the marquee,
 * because those stay null until initUI sets them.
 */
package com.belnedex.game.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnedex.base.audio.SoundClip;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.base.audio.UiSounds;
import com.belnedex.game.battle.BattleSkipPanel;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.game.config.data.stage.StageConfig;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.control.ChatMsg;
import com.belnedex.ui.activity.ActivityView;
import com.belnedex.ui.activity.boss.BossPanel;
import com.belnedex.ui.activity.GangFightPage;
import com.belnedex.ui.activity.GuessEightPanel;
import com.belnedex.ui.base.MessageLoadTask;
import com.belnedex.ui.base.StageDialogTask;
import com.belnedex.ui.base.TimedDialogTask;
import com.belnedex.ui.base.WarMapPanel;
import com.belnedex.ui.base.WindowHost;
import com.belnedex.ui.challenge.ChallengeBeastPage;
import com.belnedex.ui.chat.ChatPanel;
import com.belnedex.ui.commerce.CommerceView;
import com.belnedex.ui.friend.PrivateLetterPanel;
import com.belnedex.ui.guide.NoticeManager;
import com.belnedex.ui.mission.MissionTracingPanel;
import com.belnedex.ui.superhook.SuperHookPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.SlideAnimator;
import com.game.view.AutoScrollTextView;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;

public final class MainMenuView implements View.OnClickListener {
	View rootView;
	NoticeManager chatHud;
	/**
	 * Static so that the static showMarquee can reach it; it is null until initUI finds
	 * R.id.marquee.
	 */
	static AutoScrollTextView marquee;
	public LinearLayout widgetsLayout;
	public RelativeLayout mainFrame;
	public RelativeLayout formFrame;
	public ChatPanel chatView;
	CommerceView dialogView;
	ActivityView activityView;
	PrivateLetterPanel formView;
	ChallengeBeastPage widgetView;
	WarMapPanel formPanel;
	ImageView animView;
	private RelativeLayout controlButtonLayout;
	/**
	 * True while the menu bar is expanded; zk_menubar clicks flip it and resetMenu clears it.
	 */
	public boolean menuExpanded = false;
	public MissionTracingPanel questPanel;
	public RelativeLayout menuBar;
	public LinearLayout menuGroup;
	LinearLayout menuContent;
	public LinearLayout moduleLayout;
	LinearLayout topVerLayout;
	LinearLayout topHorLayout;
	ImageView menuIcon;
	public ImageView activateView;
	public SuperHookPanel superHookPanel;
	SoundClip chatSound;
	SoundClip collapseSound;
	SoundClip expandSound;
	int tickCount = 0;
	public ImageView chatPaw;
	/**
	 * Tracks whether chatView is open; each chat paw click toggles it.
	 */
	public boolean chatOpen = false;
	boolean firstRun = true;
	public BattleSkipPanel battleSkipPanel;
	
	private static MainMenuView instance;
	
	/**
	 * The instance is created lazily and without synchronization. The first call must come after
	 * GameActivity.instance and its mainView exist, because the constructor uses both.
	 */
	public static MainMenuView getInstance(){
		if (instance == null) {
			instance = new MainMenuView();
		}
		return instance;
	}

	private MainMenuView() {
		// context here is the field declared further down. Java runs field initializers before the
		// constructor body, so it already holds GameActivity.instance.
		battleSkipPanel = new BattleSkipPanel(context, GameActivity.instance.mainView);
		actionQueue = new ActionQueue(GameActivity.instance, GameActivity.instance.mainView);
	}
	
	/**
	 * Reads the alert manager from GameActivity.instance and posts a TimedDialogTask carrying it,
	 * millis and hideError through ContextUtil.postOnMainThread.
	 */
	public static void showTimedDialog(long millis, boolean hideError) {
		WindowHost alertDialogManager = GameActivity.instance.alertManager;
		ContextUtil.postOnMainThread(new TimedDialogTask(alertDialogManager, millis, hideError));
	}
	
	/**
	 * Uses the EditText's window token, so the view must be attached to a window; the 0 passes no
	 * extra hide flags.
	 */
	public static void hideKeyboard(EditText editText) {
	    InputMethodManager imm = (InputMethodManager) GameActivity.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	private ActionQueue actionQueue;
	
	/**
	 * Same posting pattern as showTimedDialog, with a StageDialogTask carrying the stage config.
	 */
	public static void showStageDialog(StageConfig stageConfig){
		WindowHost alertDialogManager = GameActivity.instance.alertManager;
		ContextUtil.postOnMainThread(new StageDialogTask(alertDialogManager, stageConfig));
	}
	/**
	 * Messages waiting for showMarquee: created in initUI, filled by setMessages and emptied after
	 * each marquee run.
	 */
	public static ArrayList pendingMessages;
	
	/**
	 * Uses runOnUiThread, so ViewStateRunnable runs at once when called on the UI thread and is
	 * queued otherwise.
	 */
	public final void setLayoutMode(int mode) {
		GameActivity.instance.runOnUiThread(new ViewStateRunnable(this, mode));
	}
	
	/**
	 * Display width read in initUI and passed to marquee.prepare.
	 */
	public static int screenWidth = 0;
	public static boolean reachedOnHookLevel = false;
	/**
	 * Last mode applied by ViewStateRunnable, starting at 2.
	 */
	public static int layoutMode = 2; 
	
	/**
	 * A null or empty list posts nothing; otherwise formPanel must already exist, so initUI must
	 * have run.
	 */
	public final void showMessages(ArrayList messages) {
		if (messages != null && messages.size() > 0) {
			WarMapPanel chatBoardHandler = formPanel;
			ContextUtil.postOnMainThread(new MessageLoadTask(chatBoardHandler, messages));
		}
	}

	/**
	 * Replaces the pending list with only the messages whose channelId is 3, in their original
	 * order; an empty input just clears it. Every element must be a ChatMsg or the cast throws.
	 */
	public static void setMessages(List messages) {
		pendingMessages.clear();
		for (int i = 0; i < messages.size(); i++) {
			if(((ChatMsg) messages.get(i)).channelId == 3)
				pendingMessages.add(((ChatMsg) messages.get(i)));
		}
	}
	
	/**
	 * At most one branch runs, because the first needs rewardLevel other than 2 and the second
	 * needs exactly 2. With rewardLevel 1 and stageResult 3 it queues action 32 with 2; with
	 * rewardLevel 2 it queues 32 with 0. A flush follows each.
	 */
	public static void updateTaskIcon() {
		if (GameState.rewardLevel != 2 && GameState.stageResult >= 2) {
			ActionQueue.addAction(32, 2);
			ActionQueue.flush();
		}
		if (GameState.rewardLevel == 2) {
			ActionQueue.addAction(32, 0);
			ActionQueue.flush();
		}
	}

	public static void refresh() {
	}

	/**
	 * Stops any running scroll and blanks the text first, so a call with no pending messages
	 * leaves the marquee empty and still.
	 */
	public static void showMarquee() {
		if (marquee.running) {
			marquee.stop();
		}
		marquee.setText("");
		// yellow
		marquee.setTextColor(-256);
		if (pendingMessages.size() > 0) {
			String text = "";
			// Joins messages with twenty spaces between them and none after the last: "a" and "b"
			// become "a", twenty spaces, "b".
			for (int i = 0; i < pendingMessages.size(); i++) {
				if (i == pendingMessages.size() - 1) {
					text = text + ((ChatMsg) pendingMessages.get(i)).msg;
				}
				else {
					text = text + ((ChatMsg) pendingMessages.get(i)).msg + "                    ";
				}
			}
			marquee.setText(MarkupRenderer.toSpannable(text));
			// Clearing here makes each message scroll once; a later call shows only messages added
			// since.
			pendingMessages.clear();
			marquee.setSpeed(1.5f);
			marquee.prepare(screenWidth);
			marquee.start();
		}
	}

	/**
	 * Works on the view tagged with the Integer 32. Showing needs the same condition as the first
	 * branch of updateTaskIcon, so when that fails, visible=true leaves the view as it is. Hiding
	 * sets GONE.
	 */
	public final void setAutoTextVisible(boolean visible) {
		View iconView = rootView.findViewWithTag(32);
		if (visible) {
			if (GameState.rewardLevel != 2 && GameState.stageResult >= 2){
				if (iconView.getVisibility() != View.VISIBLE) {
					iconView.setVisibility(View.VISIBLE);
				}
			}
		}
		else {
			if (iconView.getVisibility() != View.GONE) {
				iconView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Checks visibility first so the frame animation on activateView starts or stops only on a
	 * real change; its background must be an AnimationDrawable or the cast throws.
	 */
	public final void setAnimating(boolean animating) {
		if (animating) {
			if (activateView.getVisibility() != View.VISIBLE) {
				activateView.setVisibility(View.VISIBLE);
				AnimationDrawable animationDrawable = (AnimationDrawable) activateView.getBackground();
				animationDrawable.start();
			}
		}
		else {
			if (activateView.getVisibility() == View.VISIBLE) {
				AnimationDrawable animationDrawable = (AnimationDrawable) activateView.getBackground();
				animationDrawable.stop();
				activateView.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * A field initializer, so it runs before the constructor body and captures
	 * GameActivity.instance when the singleton is created.
	 */
	Context context = GameActivity.instance;
	
	/**
	 * Each debug log records the milliseconds elapsed since okStartTick, so the logged values are
	 * cumulative rather than per step.
	 */
	public final void initUI() {
		final long okStartTick = System.currentTimeMillis();
		rootView = GameActivity.instance.mainView;
		mainFrame = (RelativeLayout) GameActivity.instance.mainView.findViewById(R.id.mainframe);
		widgetsLayout = (LinearLayout) GameActivity.instance.mainView.findViewById(R.id.widgetsframe);
		formFrame = (RelativeLayout) GameActivity.instance.mainView.findViewById(R.id.formframe);
		menuBar = (RelativeLayout) GameActivity.instance.mainView.findViewById(R.id.menubar);
		chatPaw = (ImageView) mainFrame.findViewById(R.id.chatpapaw);
		menuContent = (LinearLayout) menuBar.findViewById(R.id.ll);
		moduleLayout = (LinearLayout) GameActivity.instance.mainView.findViewById(R.id.moudule_layout);
		menuGroup = (LinearLayout) menuBar.findViewById(R.id.mgroup);
		topVerLayout = (LinearLayout) GameActivity.instance.mainView.findViewById(R.id.top_ver_layout);
		topHorLayout = (LinearLayout) GameActivity.instance.mainView.findViewById(R.id.top_hor_layout);
		
		// Hands the four layouts just found to the queue built in the constructor; flush and
		// initIcons are called only after this.
		actionQueue.setMenuGroup(menuGroup);
		actionQueue.setModuleLayout(moduleLayout);
		actionQueue.setTopVerLayout(topVerLayout);
		actionQueue.setTopHorLayout(topHorLayout);
		ActionQueue.flush();
		
		marquee = (AutoScrollTextView) rootView.findViewById(R.id.marquee);
		
		// tWidget, menuIcon and chatPaw each get a TouchGuard as touch listener alongside their
		// click listener.
		ImageView tWidget = (ImageView)rootView.findViewById(R.id.test);
		tWidget.setOnTouchListener(new TouchGuard());
		tWidget.setOnClickListener(new ModeClickListener(this));
		
		controlButtonLayout = (RelativeLayout)menuBar.findViewById(R.id.control_button_layout);
		menuIcon = (ImageView) menuBar.findViewById(R.id.zk_menubar);
		animView = (ImageView) menuBar.findViewById(R.id.animView);
		activateView = (ImageView) menuBar.findViewById(R.id.activateView);
		activateView.setOnClickListener(new ProxyClickListener(this));
		menuBar.setVisibility(View.VISIBLE);
		// Raises the widgets frame and then the form frame above their siblings in drawing order.
		widgetsLayout.bringToFront();
		formFrame.bringToFront();
		menuIcon.setOnTouchListener(new TouchGuard());
		menuIcon.setOnClickListener(this);
		chatPaw.setOnTouchListener(new TouchGuard());
		chatPaw.setOnClickListener(this);
		actionQueue.initIcons();
		String costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI1", costTime);
		
		chatSound = SoundManager.getInstance().getResSound(R.raw.ui13);
		expandSound = SoundManager.getInstance().getResSound(R.raw.ui11);
		collapseSound = SoundManager.getInstance().getResSound(R.raw.ui12);
		UiSounds.getInstance();
		DisplayMetrics dm = new DisplayMetrics();
		GameActivity.instance.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		
		// Created here, so setMessages and showMarquee throw NullPointerException if called before
		// initUI.
		pendingMessages = new ArrayList();
		costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI5", costTime);
		
		superHookPanel = new SuperHookPanel(GameActivity.instance.mainView, GameActivity.instance);
		costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI6", costTime);
		
		chatView = new ChatPanel(rootView, GameActivity.instance);
		costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI8", costTime);
		
		questPanel = new MissionTracingPanel(GameActivity.instance.mainView, GameActivity.instance);
		costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI11", costTime);
		
		chatHud = new NoticeManager(GameActivity.instance);
		costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI14", costTime);
		
		dialogView = new CommerceView(GameActivity.instance.mainView, GameActivity.instance);
		costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI20", costTime);
		
		activityView = new ActivityView(GameActivity.instance.mainView, GameActivity.instance);
		costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI22", costTime);
		
		formView = new PrivateLetterPanel(GameActivity.instance.mainView, GameActivity.instance);
		costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI26", costTime);
		
		// Both debug buttons get listeners, but only the teach button's visibility depends on
		// GameConfig.debugMode.
		Button bagDubugBtn = (Button)GameActivity.instance.mainView.findViewById(R.id.bagdubug);
		bagDubugBtn.setOnClickListener(new BagDebugClickListener(this));
		Button teachEndButton = (Button) GameActivity.instance.mainView.findViewById(R.id.teachMisson);
		teachEndButton.setOnClickListener(new TeachClickListener(this));
		if (GameConfig.debugMode)
			teachEndButton.setVisibility(View.VISIBLE);
		else
			teachEndButton.setVisibility(View.GONE);
		
		widgetView = new ChallengeBeastPage(GameActivity.instance.mainView, GameActivity.instance);
		new GangFightPage(GameActivity.instance.mainView, GameActivity.instance);
		new GuessEightPanel(GameActivity.instance.mainView, GameActivity.instance);
		new BossPanel(GameActivity.instance.mainView, GameActivity.instance);
		costTime = String.valueOf(System.currentTimeMillis() - okStartTick);
		LogUtil.debug("initUI34", costTime);
		
		// formPanel is created last, just before updateVisibility; showMessages, showFormPanel and
		// hideFormPanel all use it.
		formPanel = new WarMapPanel(GameActivity.instance, GameActivity.instance.mainView);
		updateVisibility();
		// widgetsLayout ends hidden whatever the game state.
		widgetsLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Posts a MissionTracingToggle with the flag instead of changing views on the calling thread.
	 */
	public final void setMainVisible(boolean visible) {
		ContextUtil.postOnMainThread(new MissionTracingToggle(this, visible));
	}

	/**
	 * Sets unlockedFlags 7 to 10 on every call, then updates the task icon. Below stageResult 2 it
	 * hides the chat paw, menu icon and layouts; this method never shows them again, which is left
	 * to showAllWidgets.
	 */
	public final void updateVisibility() {
		GameState.unlockedFlags[9] = true;
		GameState.unlockedFlags[7] = true;
		GameState.unlockedFlags[10] = true;
		GameState.unlockedFlags[8] = true;
	    updateTaskIcon();
		if (GameState.stageResult < 2) {
			chatPaw.setVisibility(View.INVISIBLE);
			menuIcon.setVisibility(View.INVISIBLE);
			moduleLayout.setVisibility(View.INVISIBLE);
			menuContent.setVisibility(View.INVISIBLE);
			topVerLayout.setVisibility(View.INVISIBLE);
			topHorLayout.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Makes the seven HUD views visible, calling setVisibility only on those not already visible.
	 */
	public final void showAllWidgets() {
		if (chatPaw.getVisibility() != View.VISIBLE) {
			chatPaw.setVisibility(View.VISIBLE);
		}
		if (menuGroup.getVisibility() != View.VISIBLE) {
			menuGroup.setVisibility(View.VISIBLE);
		}
		if (menuIcon.getVisibility() != View.VISIBLE) {
			menuIcon.setVisibility(View.VISIBLE);
		}
		if (moduleLayout.getVisibility() != View.VISIBLE) {
			moduleLayout.setVisibility(View.VISIBLE);
		}
		if (menuContent.getVisibility() != View.VISIBLE) {
			menuContent.setVisibility(View.VISIBLE);
		}
		if (topVerLayout.getVisibility() != View.VISIBLE) {
			topVerLayout.setVisibility(View.VISIBLE);
		}
		if (topHorLayout.getVisibility() != View.VISIBLE) {
			topHorLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Returns the menu to its collapsed state without animation: the flag is cleared, the icon
	 * background reset, activateView stopped, and the three layouts that expanding slides away are
	 * made visible.
	 */
	public final void resetMenu() {
		menuExpanded = false;
		menuIcon.setBackgroundResource(R.drawable.rotate_00007);
		setAnimating(false);
		menuGroup.setVisibility(View.VISIBLE);
		menuContent.setVisibility(View.VISIBLE);
		moduleLayout.setVisibility(View.VISIBLE);
	}


	public final void openTopPanel() {
		ContextUtil.postOnMainThread(new StopDisplayTask(this));
	}

	/**
	 * OpenPanelRunnable and OpenDialogRunnable run the same steps: they clear the alert manager's
	 * message and restore its alert.
	 */
	public final void openChatPanel() {
		ContextUtil.postOnMainThread(new OpenPanelRunnable(this));
	}

	public final void openDialogPanel() {
		ContextUtil.postOnMainThread(new OpenDialogRunnable(this));
	}

	/**
	 * Calls formPanel directly instead of posting to the main thread, unlike the open methods
	 * above.
	 */
	public final void showFormPanel() {
		formPanel.open();
	}
	
	public final void hideFormPanel() {
		formPanel.release();
	}

	@Override
	public final void onClick(View view) {
		// Only the chat paw and menu icon ids are handled; initUI registers both with this
		// listener.
		switch (view.getId()) {
			case R.id.chatpapaw: {
				if (!DeviceInfo.muteSound) {
					chatSound.play();
				}
				// Opening calls chatView.open and then sets chatOpen; closing clears the flag,
				// hides the window and turns the preview back on.
				if (!chatOpen) {
					chatView.open();
					chatOpen = true;
				}
				else {
					chatOpen = false;
					chatView.hideWindow();
					chatView.preview.setPreviewVisible(true);
				}
				break;
			}
			case R.id.zk_menubar: {
				// Expanding swaps the static icon for the one-shot rotate_in animation on
				// animView.
				if (!menuExpanded) {
					if (!DeviceInfo.muteSound) {
						expandSound.play();
					}
					menuExpanded = true;
					menuIcon.setVisibility(View.INVISIBLE);
					animView.setVisibility(View.VISIBLE);
					animView.setBackgroundResource(R.anim.rotate_in);
					AnimationDrawable animationDrawable = (AnimationDrawable) animView.getBackground();
					animationDrawable.setOneShot(true);
					animationDrawable.start();
					Runnable task = new RotateStartTask(this);
					// The delay is the frame count times the first frame's duration, e.g. 8 frames
					// of 50 ms give 400 ms, so RotateStartTask runs as the animation ends when all
					// frames last equally long.
					ContextUtil.scheduleDelayed(task, animationDrawable.getNumberOfFrames() * animationDrawable.getDuration(0));
					SlideAnimator.slideOutToRight(menuGroup, 300);
					SlideAnimator.slideOutToRight(menuContent, 300);
					// slide the module bar down out of view
					TranslateAnimation hideAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f,
							moduleLayout.getTop() + moduleLayout.getHeight());
					// The offset above is the bar's top plus its height, e.g. top 700 and height
					// 100 move it 800 pixels down over 300 ms.
					hideAnimation.setDuration(300);
					hideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
					moduleLayout.startAnimation(hideAnimation);
					// Hidden right after the animation starts; a ViewGroup still draws a child
					// that has a running animation, so the slide plays before the bar stays
					// hidden.
					moduleLayout.setVisibility(View.INVISIBLE);
					ActionQueue.onMenuExpanded();
				}
				else {
					if (!DeviceInfo.muteSound) {
						collapseSound.play();
					}
					// Collapsing first stops the activateView animation, then plays rotate_out and
					// schedules RotateStopTask with the same frame-count delay.
					this.setAnimating(false);
					menuExpanded = false;
					animView.setVisibility(View.VISIBLE);
					animView.setBackgroundResource(R.anim.rotate_out);
					AnimationDrawable animationDrawable = (AnimationDrawable) animView.getBackground();
					animationDrawable.setOneShot(true);
					animationDrawable.start();
					Runnable task = new RotateStopTask(this);
					ContextUtil.scheduleDelayed(task, animationDrawable.getNumberOfFrames() * animationDrawable.getDuration(0));
					SlideAnimator.slideInFromRight(menuGroup, 300);
					SlideAnimator.slideInFromRight(menuContent, 300);
					// slide the module bar back up from below
					TranslateAnimation showAnimation = new TranslateAnimation(0.0f, 0.0f,
							moduleLayout.getTop() + moduleLayout.getHeight(), 0.0f);
					showAnimation.setDuration(300);
					showAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
					moduleLayout.startAnimation(showAnimation);
					// Made visible at once so that the slide from top plus height back to 0 is
					// drawn.
					moduleLayout.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
	}
}
