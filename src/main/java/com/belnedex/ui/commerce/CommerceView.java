/*
 * Drives the commerce popup, showing a join screen, a caravan setup screen or a running screen
 * with four moving slots according to the static phase. The constructor builds the PopupPanel, the
 * four-slot arrays, the views and one request object per server action, each with its own
 * callback. The RefreshOnResponseCallback variants answer by calling requestRefresh, which
 * re-sends the caravan inquiry. open marks the view running, sends that inquiry and shows the
 * popup. In phase 2, showState calls refreshProgress, which seeds the slots and schedules
 * RefreshTask on the handler every 5 seconds.
 */
package com.belnedex.ui.commerce;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.chapter.ProgressInfo;
import com.belnedex.game.config.chapter.TimerInfo;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.game2.AutoRunBusinessReq;
import com.belnedex.net.req.game2.InquiryCaravanInfoReq;
import com.belnedex.net.req.game2.KeyItemReq;
import com.belnedex.net.req.game2.LevelReq;
import com.belnedex.net.req.game2.ListReq;
import com.belnedex.net.req.game2.ProfileReq;
import com.belnedex.net.req.game2.RandomEventReq;
import com.belnedex.net.req.game2.RoleStatusReq;
import com.belnedex.net.req.game2.RunBusinessReq;
import com.belnedex.net.req.game2.SessionReq;
import com.belnedex.net.req.game2.SignInReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.popup.TimeFormatUtils;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.MessageBox;
import com.game.view.ToggleTask;

import java.util.ArrayList;
import java.util.List;

public final class CommerceView extends ToggleTask
{
	/**
	 * Read here, by the team and caravan listeners, and by RefreshTask. In showState, 0 shows
	 * joinLayout, 1 shows basicLayout, and 2 and 3 show runningLayout, with 3 also opening the
	 * reward dialog.
	 */
	static public int phase = 0;
	/**
	 * Set by the constructor to the newest CommerceView; listeners and RefreshTask reach the
	 * request objects and the popup through it.
	 */
	public static CommerceView instance;

	List teams;
	BusinessTeamAdapter teamAdapter;
	CaravanListAdapter basicAdapter;

	RelativeLayout joinLayout;
	RelativeLayout basicLayout;
	RelativeLayout basicStartLayout;
	/**
	 * Decides whether showState in phase 1 shows basicStartLayout or the auto-start tips.
	 */
	public boolean autoStart;
	CTextView autoTips;
	CheckBox autoStartCheck;

	RelativeLayout runningLayout;
	ImageView rewardIcon;
	RelativeLayout rewardLayout;
	CTextView countText;

	/**
	 * Every per-slot array here has 4 entries: index 0 is bound to the myself views and indexes 1
	 * to 3 to the other1 to other3 views in initViews.
	 */
	RelativeLayout[] movingLayouts;
	ImageView[] animImages;
	TranslateAnimation moveAnimation;
	ImageView[] randomImages;
	CTextView[] timeTexts;
	CTextView[] nameTexts;
	ProgressBar[] progressBars;

	/**
	 * Set by open(). RefreshTask does nothing while this is false.
	 */
	boolean running = false;
	/**
	 * Bound to the constructing thread's Looper; it posts RefreshTask.
	 */
	Handler handler = new Handler();
	Runnable refreshTask = new RefreshTask(this);
	AnimationDrawable[] animators;
	long[] startTimes;
	long[] endTimes;
	int[] progress;
	/**
	 * Holds the time left per slot in milliseconds, seeded from TimerInfo.duration and counted
	 * down by 5000 per tick.
	 */
	long[] remainingMillis;
	/**
	 * Holds the horizontal position per slot, two units per progress step; lastOffsets keeps the
	 * previous tick's value as the animation start.
	 */
	float[] offsets;
	float[] lastOffsets;

	/**
	 * Set once the reward dialog opens, so later phase 3 calls do not open it again.
	 */
	boolean rewardShown = false;
	/**
	 * True only around the checkbox updates in showState.
	 */
	boolean suppressListener = false;

	RelativeLayout caravanBg;
	BitmapDrawable background;

	Context context;
	public PopupPanel screen;

	/**
	 * Supplies the auto-start checkbox state in showState and the coin amount in showRewardDialog.
	 */
	ProgressInfo currentCaravan;
	/**
	 * Holds TimerInfo entries for the occupied slots; slots at or beyond its size show as empty.
	 */
	List runningTeams;

	RandomEventReq randomEventRequest;
	InquiryCaravanInfoReq inquiryRequest;
	SessionReq sessionRequest;
	LevelReq levelRequest;
	SignInReq signInRequest;
	ProfileReq profileRequest;
	RoleStatusReq roleStatusRequest;
	RunBusinessReq runBusinessRequest;
	ListReq listRequest;
	KeyItemReq keyItemRequest;
	AutoRunBusinessReq autoRunRequest;

	public CommerceView(View preScreen, Context context)
	{
		instance = this;
		this.context = context;
		screen = new PopupPanel(this.context, preScreen);
		screen.setContentLayout(R.layout.commercelayout);
		teams = new ArrayList();
		runningTeams = new ArrayList();
		screen.addListener(new DismissListener(this));

		startTimes = new long[4];
		endTimes = new long[4];
		animators = new AnimationDrawable[4];
		lastOffsets = new float[4];
		offsets = new float[4];
		progress = new int[4];
		movingLayouts = new RelativeLayout[4];
		timeTexts = new CTextView[4];
		nameTexts = new CTextView[4];
		progressBars = new ProgressBar[4];
		animImages = new ImageView[4];
		randomImages = new ImageView[4];
		remainingMillis = new long[4];

		background = BitmapUtil.loadBitmapDrawable("commerce_runningbg.png");

		initViews();

		randomEventRequest = new RandomEventReq(new TaskResultCallback(this));
		inquiryRequest = new InquiryCaravanInfoReq(new TaskListCallback(this));
		sessionRequest = new SessionReq(new ReturnCallback(this));

		levelRequest = new LevelReq(new RetryCallback(this));
		signInRequest = new SignInReq(new ResumeCallback(this));
		// Profile, role status and run business replies all lead back to requestRefresh through
		// these three callback variants.
		profileRequest = new ProfileReq(new RefreshOnResponseCallback(this));
		roleStatusRequest = new RoleStatusReq(new RefreshOnResponseCallbackB(this));
		runBusinessRequest = new RunBusinessReq(new RefreshOnResponseCallbackC(this));
		listRequest = new ListReq(new ReloadCallback(this));
		keyItemRequest = new KeyItemReq(new RefreshCallback(this));
		autoRunRequest = new AutoRunBusinessReq(new EmptyCallback(this));
	}

	private void refreshProgress()
	{
		// Every slot is rewritten on each call, so a slot no longer covered by runningTeams is
		// reset to empty.
		for (int i = 0; i < 4; i++)
		{
			if (i < runningTeams.size())
			{
				// The starting step is (endTime - duration) / 5000. For example, endTime 900000
				// and duration 300000 give 120 steps and an offset of 240.
				progress[i] = (int) ((((TimerInfo) runningTeams.get(i)).endTime - (((TimerInfo) runningTeams.get(i)).duration)) / 5000L);
				offsets[i] = progress[i] * 2;
				nameTexts[i].setText(((TimerInfo) runningTeams.get(i)).timerName);
				remainingMillis[i] = ((TimerInfo) runningTeams.get(i)).duration;
				// Once the bar fills, RefreshTask measures wall-clock time elapsed from this
				// moment against duration.
				startTimes[i] = System.currentTimeMillis();
			}
			else
			{
				progress[i] = 0;
				offsets[i] = 0;
				progressBars[i].setProgress(progress[i]);
				timeTexts[i].setText(TimeFormatUtils
						.formatMinutesSeconds(900000L));
				nameTexts[i].setText(R.string.commerce_warnning4);
			}
		}
		// Slot 0 is read unconditionally, so runningTeams must hold at least one entry here.
		if (((TimerInfo) runningTeams.get(0)).repeat == 1)
		{
			if (rewardIcon.getVisibility() != View.VISIBLE)
			{
				rewardIcon.setVisibility(View.VISIBLE);
			}
			int resId;
			// States 2 and 3 pick their own event icons; 1 and any other value fall back to the
			// same default.
			switch (((TimerInfo) runningTeams.get(0)).state)
			{
				case 2:
				{
					resId = R.drawable.commerce_cai;
				}
					break;
				case 3:
				{
					resId = R.drawable.commerce_sui;
				}
					break;
				case 1:
				default:
				{
					resId = R.drawable.commerce_jie;
				}
			}
			// Only slot 0 has an event image; randomImages 1 to 3 stay unset.
			randomImages[0].setImageResource(resId);
			if (randomImages[0].getVisibility() != View.VISIBLE)
			{
				randomImages[0].setVisibility(View.VISIBLE);
			}
		}
		else
		{
			if (rewardIcon.getVisibility() != View.GONE)
			{
				rewardIcon.setVisibility(View.GONE);
			}
			if (randomImages[0].getVisibility() != View.GONE)
			{
				randomImages[0].setVisibility(View.GONE);
			}
		}
		// Removing the pending tick first keeps a single tick queued even when refreshProgress
		// runs repeatedly.
		handler.removeCallbacks(refreshTask);
		handler.postDelayed(refreshTask, 5000);
	}

	private void initViews()
	{
		((CButton) screen.findView(R.id.commerce_close)).setOnClickListener(new ExitClickListener(
				this));

		ListView teamListView = (ListView) screen.findView(R.id.commercelistview);
		teamAdapter = new BusinessTeamAdapter(teams, context);
		teamListView.setAdapter(teamAdapter);

		ListView caravanListView = (ListView) screen.findView(R.id.commerce_basic_list);
		basicAdapter = new CaravanListAdapter(context);
		caravanListView.setAdapter(basicAdapter);

		joinLayout = (RelativeLayout) screen.findView(R.id.commerce_joinlayout);
		CButton fastJoinButton = (CButton) screen.findView(R.id.commerce_fast_join);
		fastJoinButton.setOnClickListener(new ExchangeClickListener(this));
		CButton createCaravanButton = (CButton) screen.findView(R.id.commerce_create_caravan);
		createCaravanButton.setOnClickListener(new ConfirmClickListener(this));

		basicLayout = (RelativeLayout) screen.findView(R.id.commerce_caravan_basic);
		basicStartLayout = (RelativeLayout) screen.findView(R.id.commerce_basic_start);
		autoTips = (CTextView) screen.findView(R.id.commerce_auto_tips);
		autoStartCheck = (CheckBox) screen.findView(R.id.commerce_auto_start);
		autoStartCheck.setOnCheckedChangeListener(new CommerceTypeListener(this));
		CButton startButton = (CButton) screen.findView(R.id.commerce_start);
		startButton.setOnClickListener(new PurchaseClickListener(this));

		runningLayout = (RelativeLayout) screen.findView(R.id.commerce_runninglayout);
		runningLayout.setBackgroundDrawable(background);
		ImageView finalHeroImage = (ImageView) screen.findView(R.id.commerce_final_myself);
		animImages[0] = (ImageView) screen.findView(R.id.commerce_anim_myself);
		animImages[1] = (ImageView) screen
				.findView(R.id.commerce_anim_other1);
		animImages[2] = (ImageView) screen
				.findView(R.id.commerce_anim_other2);
		animImages[3] = (ImageView) screen
				.findView(R.id.commerce_anim_other3);
		randomImages[0] = (ImageView) screen
				.findView(R.id.commerce_random_myself);
		movingLayouts[0] = (RelativeLayout) screen
				.findView(R.id.commerce_moving_myself);
		movingLayouts[1] = (RelativeLayout) screen
				.findView(R.id.commerce_moving_other1);
		movingLayouts[2] = (RelativeLayout) screen
				.findView(R.id.commerce_moving_other2);
		movingLayouts[3] = (RelativeLayout) screen
				.findView(R.id.commerce_moving_other3);
		timeTexts[0] = (CTextView) screen
				.findView(R.id.commerce_caravan_mytime_fw);
		timeTexts[1] = (CTextView) screen
				.findView(R.id.commerce_caravan_other1time_fw);
		timeTexts[2] = (CTextView) screen
				.findView(R.id.commerce_caravan_other2time_fw);
		timeTexts[3] = (CTextView) screen
				.findView(R.id.commerce_caravan_other3time_fw);
		nameTexts[0] = (CTextView) screen
				.findView(R.id.commerce_caravan_myname_fw);
		nameTexts[1] = (CTextView) screen
				.findView(R.id.commerce_caravan_other1name_fw);
		nameTexts[2] = (CTextView) screen
				.findView(R.id.commerce_caravan_other2name_fw);
		nameTexts[3] = (CTextView) screen
				.findView(R.id.commerce_caravan_other3name_fw);
		progressBars[0] = (ProgressBar) screen
				.findView(R.id.commerce_progressbar_myself);
		progressBars[1] = (ProgressBar) screen
				.findView(R.id.commerce_progressbar_other1);
		progressBars[2] = (ProgressBar) screen
				.findView(R.id.commerce_progressbar_other2);
		progressBars[3] = (ProgressBar) screen
				.findView(R.id.commerce_progressbar_other3);

		rewardLayout = (RelativeLayout) screen.findView(R.id.commerce_random_rewardlayout);
		rewardIcon = (ImageView) screen.findView(R.id.commerce_random_myselfclick);

		countText = (CTextView) screen.findView(R.id.commerce_count);

		caravanBg = (RelativeLayout) screen.findView(R.id.commerce_caravan_basicbg);
		caravanBg.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("commercebg.png"));

		for (int i = 0; i < 4; i++)
		{
			// 180 steps of 5 s cover 900000 ms, matching the empty-slot time.
			progressBars[i].setMax(180);

			// The cast requires each anim image's background in the layout to be an
			// AnimationDrawable.
			animators[i] = (AnimationDrawable) animImages[i].getBackground();
		}

		finalHeroImage.setOnClickListener(new ReceiveClickListener(this));
		rewardIcon.setOnClickListener(new ExchangeCheckClickListener(this));
	}

	/**
	 * Shows one layout group per phase; a view's visibility is changed only when it differs from
	 * the target.
	 */
	protected final void showState(ProgressInfo progressInfo)
	{
		if (phase == 0)
		{
			if (this.basicLayout.getVisibility() == View.VISIBLE)
			{
				this.basicLayout.setVisibility(View.GONE);
			}
			if (this.runningLayout.getVisibility() == View.VISIBLE)
			{
				this.runningLayout.setVisibility(View.GONE);
			}
			if (this.joinLayout.getVisibility() != View.VISIBLE)
			{
				this.joinLayout.setVisibility(View.VISIBLE);
			}
			String countStr = context.getString(R.string.commerce_count);
			// Appends progressInfo.total to the count label, so a total of 3 gives the label
			// followed by 3.
			this.countText.setText(countStr + progressInfo.total);
		}
		else if (phase == 1)
		{
			if (currentCaravan != null)
			{
				// completed 1 means checked with the set-autostart tips; any other value unchecks
				// the box and shows the not-set tips.
				int remark = currentCaravan.completed;
				// 设置勾选状态时屏蔽监听
				suppressListener = true;
				if (remark == 1)
				{
					autoStartCheck.setChecked(true);
					autoTips.setText(R.string.commerce_set_autostart);
				}
				else
				{
					autoStartCheck.setChecked(false);
					autoTips.setText(R.string.commerce_notset_autostart);
				}
				suppressListener = false;
			}
			if (this.joinLayout.getVisibility() == View.VISIBLE)
			{
				this.joinLayout.setVisibility(View.GONE);
			}
			if (this.runningLayout.getVisibility() == View.VISIBLE)
			{
				this.runningLayout.setVisibility(View.GONE);
			}
			// autoStart swaps basicStartLayout for the tips, so exactly one of the two is visible.
			if (autoStart)
			{
				if (this.basicStartLayout.getVisibility() != View.VISIBLE)
				{
					this.basicStartLayout.setVisibility(View.VISIBLE);
				}
				if (this.autoTips.getVisibility() != View.GONE)
				{
					this.autoTips.setVisibility(View.GONE);
				}
			}
			else
			{
				if (this.basicStartLayout.getVisibility() != View.GONE)
				{
					this.basicStartLayout.setVisibility(View.GONE);
				}
				if (this.autoTips.getVisibility() != View.VISIBLE)
				{
					this.autoTips.setVisibility(View.VISIBLE);
				}
			}
			if (this.basicLayout.getVisibility() != View.VISIBLE)
			{
				this.basicLayout.setVisibility(View.VISIBLE);
			}
		}
		else if (phase == 2)
		{
			// Seeds the slots and restarts RefreshTask before making the running layout visible.
			refreshProgress();
			if (this.runningLayout.getVisibility() != View.VISIBLE)
			{
				this.runningLayout.setVisibility(View.VISIBLE);
			}
		}
		else if (phase == 3)
		{
			// Shown only after open(), and not again while rewardShown is true.
			if (running && !rewardShown)
			{
				showRewardDialog();
			}
			if (this.runningLayout.getVisibility() != View.VISIBLE)
			{
				this.runningLayout.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// Any phase outside 0 to 3 only shows a warning toast and leaves the layouts as they
			// are.
			MessageUtils.showToast(R.string.commerce_warnning3);
		}
	}

	public final void requestRefresh()
	{
		// Sends the caravan inquiry with the cached ids; its reply goes to TaskListCallback.
		inquiryRequest.sendInquiryCaravanInfo(GameState.cachedIdA, GameState.cachedNameB);
	}

	protected final void showRewardDialog()
	{
		// Set before showing, so a showState call while the dialog is open cannot stack a second
		// one.
		rewardShown = true;
		MessageBox messageBox = new MessageBox(context);
		messageBox.setClosable(false);
		messageBox.setIconType(1);
		messageBox.setTitle(context.getString(R.string.commerce_reward_title));
		// The coin amount is currentCaravan.updateTime wrapped in MarkupRenderer markup, so
		// currentCaravan must be set before phase 3 is shown.
		messageBox.setMessage(MarkupRenderer.toSpannable(context
				.getString(R.string.ts_thisrunbusiness_getcion1) +
				"#C1" + currentCaravan.updateTime + "#" +
				context.getString(R.string.trader_item_title_coin)));
		messageBox.addLongButton(R.string.ok, new CloseWindowClickListener(this, messageBox));
		messageBox.show();

	}

	@Override
	public final void open()
	{
		// Raised before the inquiry goes out; RefreshTask and the phase 3 reward dialog both
		// require it.
		running = true;
		requestRefresh();
		screen.requestShow();
	}

	@Override
	public final void onRun()
	{

	}

	@Override
	public final void onStop()
	{

	}
}
