/*
 * Elite challenge panel whose fields are shared with the package's callbacks, runnables and timer
 * task. The constructor records itself as the instance and replaces the static timer. onStarted
 * binds views, sizes the page grid from monster group 1, starts a one-second tick and creates the
 * three requests. open() asks for the board of selectedPage; its callback stores challengeInfo and
 * rebuilds the pager, which getPageChallenges slices into pages of six. remainingSeconds is set
 * from the board, counted down by ClockHandler and zeroed by ClearCallback; selectedChallenge is
 * reset to -1 on each board load.
 */
package com.belnedex.ui.challenge2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.config.MapInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.junior.JuniorPartPopup;
import com.belnedex.net.req.event.EventBoard;
import com.belnedex.net.req.event.RosterRequest;
import com.belnedex.net.req.event.TaskEvent;
import com.belnedex.net.req.event.TeamRequest;
import com.belnedex.net.req.event.TimedEventRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.BitmapUtil;
import com.game.view.CButton;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Panel for elite challenges. onStarted must run before open(), recycle or either dialog, because
 * it finds the views and creates the three requests they use. getInstance returns the most
 * recently constructed instance.
 */
public final class EliteChallengeView extends ToggleTask {

	Context context;
	View rootView;
	View overlayView;
	PopupPanel viewHelper;
	RelativeLayout challengeLayout;
	TextView timeLabel;
	GridView reportGrid;
	GridView petGrid;
	GridView pageGrid;
	Gallery rewardGallery;
	ChallengeRewardPagerAdapter pagerAdapter;
	public JuniorPartPopup dialogHolder;
	public NoticePopup singleDialog;
	ChallengeRewardAdapter rewardAdapter;
	BitmapDrawable topBackground;
	BitmapDrawable bottomBackground;
	ImageView onePageImage;
	ImageView twoPageImage;
	RadioButton challengeRadio;
	RadioButton rankingRadio;
	RadioButton battleReportRadio;
	RadioButton battleReport1Radio;
	CButton closeButton;
	CButton secretButton;
	CButton startButton;
	CButton clearButton;
	RelativeLayout exchangeLayout, rewardLayout;
	RelativeLayout pageLayout;
	RelativeLayout backgroundLayout;
	PageAdapter pageAdapter;
	TimedEventRequest boardRequest;
	TeamRequest fightRequest;
	RosterRequest clearRequest;
	EventBoard challengeInfo;
	ViewPager viewPager;
	Handler clockHandler;
	/**
	 * Static, so a new panel cancels the timer of the previous one before making its own, leaving
	 * only the newest panel's countdown scheduled.
	 */
	public static Timer timer;
	public static int mode = 0;
	/**
	 * Seconds left on the cooldown; CountdownTask posts a tick only while it is above zero, and
	 * each tick lowers it by one.
	 */
	public int remainingSeconds, selectedRow = 0;
	/**
	 * selectedPage starts at 2 but onStarted overwrites it with the first monster id of group 1,
	 * and it is the third argument of every board request; selectedChallenge is -1 when no
	 * challenge is chosen.
	 */
	public int selectedPage = 2, selectedIndex = 0, selectedChallenge = -1;
	public int currentLevel = 0;
	/**
	 * Set by ClockHandler to the formatted time, or to "imfinished" once the count reaches zero.
	 */
	String timeText;
	boolean initialized = false;
	public static EliteChallengeView instance;
	public EliteChallengeView(View view, Context context) {
		instance = this;
		this.context = context;
		rootView = view;
		this.overlayView = view.findViewWithTag(17);
		if (timer != null) {
			timer.cancel();
		}
		// Created here rather than in onStarted so that the cancel above always acts on the old
		// panel's timer.
		timer = new Timer();
	}
	public static EliteChallengeView getInstance() {
		return instance;
	}

	/**
	 * Sizes the reward grid to fit columnCount cells side by side: the width is the truncated
	 * pixel value of 40dp times columnCount, so if dpToPx(40) returned 60, three columns would
	 * give 180 pixels. Height is 180 pixels, or 210 above 320 dpi.
	 */
	final void layoutRewardGrid(int columnCount) {
		float cellWidthDp = 40.0f;
		int densityDpi = DeviceInfo.densityDpi;
		LinearLayout.LayoutParams cellParams =
			(LinearLayout.LayoutParams) petGrid.getLayoutParams();
		cellParams.height = 180;
		if (densityDpi <= 240) {
			cellParams.width = ((int) DeviceInfo.dpToPx(40.0f)) * columnCount;
		} else if (densityDpi <= 320) {
			cellParams.width = ((int) DeviceInfo.dpToPx(40.0f)) * columnCount;
		} else if (densityDpi > 320) {
			cellParams.width = ((int) DeviceInfo.dpToPx(40.0f)) * columnCount;
			cellParams.height = 210;
		} else {
			cellWidthDp = 67.0f;
		}
		petGrid.setLayoutParams(cellParams);
		petGrid.setNumColumns(columnCount);
		petGrid.setColumnWidth((int) DeviceInfo.dpToPx(cellWidthDp));
		petGrid.setStretchMode(GridView.NO_STRETCH);
	}

	/**
	 * Gathers a page of TaskEvent entries from the current challenge data.
	 * <p>
	 * Each page shows up to 6 events (indices [pageIndex*6, pageIndex*6+5]),
	 * clamped to the actual size of the events list.
	 */
	public final ArrayList getPageChallenges(int pageIndex) {
		// Every path returns a list, empty when the page starts past the end, so callers can take
		// its size without a null check.
		ArrayList events = null;
		int totalEvents = challengeInfo.events.size();
		// With 8 events, page 0 covers indices 0 to 5, page 1 covers 6 to 7 after the end is
		// clamped to 7, and page 2 starts at 12 and yields an empty list.
		int startIndex = pageIndex * 6;
		if (startIndex < totalEvents) {
			int endIndex = startIndex + 5;
			if (endIndex >= totalEvents) {
				endIndex = totalEvents - 1;
			}
			events = new ArrayList();
			for (int i = startIndex; i <= endIndex; i++) {
				events.add(challengeInfo.events.get(i));
			}
		} else {
			events = new ArrayList();
		}
		return events;
	}

	/**
	 * Switches the reward grid to a level and marks it as currentLevel, which showChallengeDialog
	 * later reads for the level description.
	 */
	public final void selectLevel(int level) {
		GameDataReader reader = new GameDataReader();
		// The group is loaded only to count its npcs for the column count; the adapter loads it
		// again to build its lists.
		MapInfo mapInfo = reader.loadMonsterGroup(level);
		reader.close();

		layoutRewardGrid(mapInfo.npcs.size());

		rewardAdapter = new ChallengeRewardAdapter(context, level);
		petGrid.setAdapter(rewardAdapter);
		currentLevel = level;

		// This is the enabled look that ClearRunnable also gives the start button. open() and
		// ChallengeRunnable set the grey look.
		secretButton.setBackgroundResource(R.drawable.middlebtnselector);
		secretButton.setGradientColors(Color.YELLOW, Color.WHITE);
	}

	@Override
	public final void onStarted() {
		// Every view lookup below depends on this content layout being set on the panel helper
		// first.
		View contentView = this.rootView;
		PopupPanel popupPanel = new PopupPanel(context, contentView);
		viewHelper = popupPanel;
		viewHelper.setContentLayout(R.layout.chellengeelitelayout);
		PopupPanel popupPanel2 = viewHelper;
		popupPanel2.addListener(new EmptyCallback(this));
		closeButton = (CButton) viewHelper.findView(R.id.arena_close);
		secretButton = (CButton) viewHelper.findView(R.id.challenge_secrite);
		startButton = (CButton) viewHelper.findView(R.id.challenge_start);
		challengeRadio = (RadioButton) viewHelper.findView(R.id.arena_challenge);
		rankingRadio = (RadioButton) viewHelper.findView(R.id.arena_ranking);
		battleReportRadio = (RadioButton) viewHelper.findView(R.id.arena_battle_report);
		battleReport1Radio = (RadioButton) viewHelper.findView(R.id.arena_battle_report1);
		reportGrid = (GridView) viewHelper.findView(R.id.arena_report);
		petGrid = (GridView) viewHelper.findView(R.id.pet_content);
		pageGrid = (GridView) viewHelper.findView(R.id.page_content);
		rewardGallery = (Gallery) viewHelper.findView(R.id.challenge_reward_gridview);
		onePageImage = (ImageView) viewHelper.findView(R.id.onepage);
		twoPageImage = (ImageView) viewHelper.findView(R.id.twopage);
		exchangeLayout = (RelativeLayout) viewHelper.findView(R.id.arena_exchangebg);
		backgroundLayout = (RelativeLayout) viewHelper.findView(R.id.bglayout);
		viewPager = (ViewPager) viewHelper.findView(R.id.challengeelite_viewpager);
		challengeLayout = (RelativeLayout) viewHelper.findView(R.id.challengeelite_layout);
		timeLabel = (TextView) viewHelper.findView(R.id.time);
		clearButton = (CButton) viewHelper.findView(R.id.challenge_clear);
		rewardLayout = (RelativeLayout) viewHelper.findView(R.id.rewardshow_layout);
		pageLayout = (RelativeLayout) viewHelper.findView(R.id.page_layout);

		GameDataReader reader = new GameDataReader();
		MapInfo row = reader.loadMonsterGroup(1);
		reader.close();

		// The page grid gets one column per monster of group 1, each 75dp wide, so all entries sit
		// in a single row.
		int numColumns = row.monsters.size();
		int densityDpi = DeviceInfo.densityDpi;
		LinearLayout.LayoutParams gridParams = (LinearLayout.LayoutParams) pageGrid.getLayoutParams();
		float f = 75.0f;
		gridParams.height = 180;
		if (densityDpi <= 240) {
			gridParams.width = ((int) DeviceInfo.dpToPx(75.0f)) * numColumns;
		} else if (densityDpi <= 320) {
			gridParams.width = ((int) DeviceInfo.dpToPx(75.0f)) * numColumns;
		} else if (densityDpi > 320) {
			gridParams.width = ((int) DeviceInfo.dpToPx(75.0f)) * numColumns;
			gridParams.height = 210;
		} else {
			f = 67.0f;
		}
		pageGrid.setLayoutParams(gridParams);
		pageGrid.setNumColumns(numColumns);
		pageGrid.setColumnWidth((int) DeviceInfo.dpToPx(f));
		pageGrid.setStretchMode(GridView.NO_STRETCH);

		// Both selections start at the first monster id of group 1, and that id is the page that
		// open() requests first.
		int monsterId = ((Integer) row.monsters.get(0)).intValue();
		selectedIndex = monsterId;
		selectedPage = monsterId;
		pageAdapter = new PageAdapter(context, row.monsters);
		pageGrid.setAdapter(pageAdapter);
		// An empty board gives getPageChallenges and the runnables an object to read before the
		// first response arrives.
		challengeInfo = new EventBoard();
		closeButton.setOnClickListener(new ChallengeRefreshClickListener(this));
		secretButton.setOnClickListener(new ChallengeSendClickListener(this));
		startButton.setOnClickListener(new ChallengeFightClickListener(this));
		reportGrid.setOnItemClickListener(new ChallengeItemClickListener(this));
		clearButton.setOnClickListener(new ChallengeExitClickListener(this));
		pageGrid.setOnItemClickListener(new PageItemClickListener(this));
		topBackground = BitmapUtil.loadBitmapDrawable("giftrechargebg.png");
		bottomBackground = BitmapUtil.loadBitmapDrawable("giftrechargebg.png");
		rewardLayout.setBackgroundDrawable(topBackground);
		pageLayout.setBackgroundDrawable(bottomBackground);
		// The handler must exist before the task is scheduled with no delay, because CountdownTask
		// sends its messages to clockHandler.
		clockHandler = new ClockHandler(this);
		timer.schedule(new CountdownTask(this), 0L, 1000L);
		// Each request gets the callback that writes its result back into this panel, so open()
		// and the click listeners can be used only after this point.
		clearRequest = new RosterRequest(new ClearCallback(this));
		boardRequest = new TimedEventRequest(new ChallengeCallback(this));
		fightRequest = new TeamRequest(new BattleCallback(this));
	}

	/**
	 * Releases the panel's bitmaps, which open() loads again. Backgrounds are detached before the
	 * drawables are recycled, so no view draws a recycled bitmap.
	 */
	public final void recycle() {
		// Refreshes the main menu before the panel is hidden and its backgrounds are released.
		MainMenuView.getInstance();
		MainMenuView.refresh();
		challengeLayout.setVisibility(View.GONE);
		viewHelper.requestHide();
		// Both the drawable and the resource background are cleared, so neither layout keeps a
		// bitmap that is recycled next.
		backgroundLayout.setBackgroundResource(0);
		rewardLayout.setBackgroundDrawable(null);
		pageLayout.setBackgroundDrawable(null);
		rewardLayout.setBackgroundResource(0);
		pageLayout.setBackgroundResource(0);
		BitmapUtil.recycleDrawable(topBackground);
		BitmapUtil.recycleDrawable(bottomBackground);
		// Requests a collection once the recycled drawables are no longer referenced by the views.
		System.gc();
	}

	/**
	 * Shows the confirmation for the challenge at selectedChallenge, which must be a valid index
	 * into challengeInfo.events. The dialog is created once and reused, so its listeners are
	 * replaced on every call.
	 */
	public final void showChallengeDialog() {
		if (singleDialog == null) {
			singleDialog = new NoticePopup(R.layout.singlebutton, GameActivity.instance);
		}
		View view = singleDialog.getRootView();
		singleDialog.setBackgroundDrawable(null);
		TextView title = (TextView) view.findViewById(R.id.singlebutton_title);
		TextView line1 = (TextView) view.findViewById(R.id.singlebutton_shownotice);
		TextView line2 = (TextView) view.findViewById(R.id.singlebutton_shownotice1);
		TextView betMoney = (TextView) view.findViewById(R.id.bet_money);
		Button okButton = (Button) view.findViewById(R.id.singlebutton_OK);
		okButton.setClickable(true);
		Button cancelButton = (Button) view.findViewById(R.id.singlebutton_cancel);
		title.setText(context.getString(R.string.ts_challenge_elite));
		// A zero amount gives a plain notice with the level description and only the OK button.
		if (((TaskEvent) challengeInfo.events.get(selectedChallenge)).amount == 0) {
			GameDataReader reader = new GameDataReader();
			MapInfo mapInfo = reader.loadMonsterGroup(currentLevel);
			reader.close();
			line1.setText(mapInfo.desc);
			line2.setVisibility(View.GONE);
			betMoney.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
		}

		// A positive amount shows a cost line chosen by cooldown: above zero it joins the spend
		// text, the number and the gold title, so 30 reads as the spend text, "30", then the gold
		// title; zero shows the free text and below zero the used-up text.
		if (((TaskEvent) challengeInfo.events.get(selectedChallenge)).amount > 0) {
			line1.setText(context.getString(R.string.ts_you_isok));
			line2.setVisibility(View.GONE);
			betMoney.setVisibility(View.VISIBLE);
			betMoney.setTextColor(Color.YELLOW);
			cancelButton.setVisibility(View.VISIBLE);
			if (((TaskEvent) challengeInfo.events.get(selectedChallenge)).cooldown > 0) {
				String format = context.getString(R.string.ts_challeng_spend);
				TaskEvent taskEvent =
					(TaskEvent) challengeInfo.events.get(selectedChallenge);
				betMoney.setText(new StringBuilder(String.valueOf(format))
				.append(taskEvent.cooldown)
				.append(context.getString(R.string.gold_title))
				.toString());
			}

			if (((TaskEvent) challengeInfo.events.get(selectedChallenge)).cooldown == 0) {
				betMoney.setText(context.getString(R.string.ts_thischalleng_free));
			}

			if (((TaskEvent) challengeInfo.events.get(selectedChallenge)).cooldown < 0) {
				betMoney.setText(context.getString(R.string.ts_challengtime_useup));
			}
		}
		// The OK listener receives the button as well as the panel.
		okButton.setOnClickListener(new ChallengeConfirmClickListener(this, okButton));
		cancelButton.setOnClickListener(new ChallengeCancelClickListener(this));
		singleDialog.showAt(view);
	}

	/**
	 * Unlike the challenge dialog, a new popup is built on each call and passed to both listeners,
	 * which act on that same instance.
	 */
	public final void showClearDialog() {
		NoticePopup confirmPopup =
			new NoticePopup(R.layout.singlebutton, GameActivity.instance);
		View dialogView = confirmPopup.getRootView();
		confirmPopup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		TextView title = (TextView) dialogView.findViewById(R.id.singlebutton_title);
		TextView line1 = (TextView) dialogView.findViewById(R.id.singlebutton_shownotice);
		TextView line2 = (TextView) dialogView.findViewById(R.id.singlebutton_shownotice1);
		Button okButton = (Button) dialogView.findViewById(R.id.singlebutton_OK);
		Button cancelButton = (Button) dialogView.findViewById(R.id.singlebutton_cancel);
		cancelButton.setVisibility(View.VISIBLE);
		title.setText(context.getString(R.string.ts_clear_time0));
		line1.setText(context.getString(R.string.ts_cleartime_spend));
		// The clear cost shown is always 20 followed by the gold title text.
		line2.setText(new StringBuilder(String.valueOf(20)).append(context.getString(R.string.gold_title)).toString());
		okButton.setOnClickListener(new ChallengeStartClickListener(this, confirmPopup));
		cancelButton.setOnClickListener(new ChallengeDismissClickListener(this, confirmPopup));
		confirmPopup.showAt(dialogView);
	}

	/**
	 * Reloads the bitmaps that recycle released, shows the panel and asks for a fresh board;
	 * onStarted must have run first.
	 */
	@Override
	public final void open() {
		super.open();
		backgroundLayout.setBackgroundResource(R.drawable.attributesbg);
		topBackground = BitmapUtil.loadBitmapDrawable("giftrechargebg.png");
		bottomBackground = BitmapUtil.loadBitmapDrawable("giftrechargebg.png");
		rewardLayout.setBackgroundDrawable(topBackground);
		pageLayout.setBackgroundDrawable(bottomBackground);
		challengeLayout.setVisibility(View.VISIBLE);
		viewHelper.requestShow();
		// Without a selection the secret button gets the grey look.
		if (selectedChallenge == -1) {
			secretButton.setBackgroundResource(R.drawable.b4ngray);
			secretButton.setGradientColors(Color.GRAY, Color.GRAY);
		}

		// The response goes to ChallengeCallback, which stores the board and has ChallengeRunnable
		// rebuild the pager on the main thread.
		boardRequest.requestTimedEvent(GameState.cachedIdA, GameState.cachedNameB, selectedPage);
	}

	/**
	 * Shows the overlay view that the constructor looked up by tag.
	 */
	@Override
	public final void onRun() {
		overlayView.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides that same overlay again.
	 */
	@Override
	public final void onStop() {
		overlayView.setVisibility(View.GONE);
	}
}
