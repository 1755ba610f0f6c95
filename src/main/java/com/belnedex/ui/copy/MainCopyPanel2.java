/*
 * Controller for the main copy popup. The constructor only keeps the root view and context.
 * onStarted builds the full-screen PopupPanel, the list and detail pages, three network requests
 * with their callbacks and the button handlers, and registers a guide step for teach mission 10.
 * open shows the frame, loads gold into power and requests chapter info. switchTab hides the
 * current page and shows the list (1) or detail (2) page. frame, the pages and the requests stay
 * null until onStarted runs, so open, switchTab, refresh and startStage depend on it.
 */
package com.belnedex.ui.copy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.stage.StageInfo;
import com.belnedex.net.req.copy.ChapterInfoReq;
import com.belnedex.net.req.copy.EnergyReq;
import com.belnedex.net.req.copy.SectionInfoReq;
import com.belnedex.uc.R;
import com.belnedex.ui.auction.BasePage;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.PictureView;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

public final class MainCopyPanel2 extends ToggleTask
{
	/**
	 * Holds the most recently constructed panel.
	 */
	public static MainCopyPanel2 instance;
	/**
	 * The list row to scroll near. It is -1 at first, and MainCopyStartListener resets it to -1
	 * before asking for chapter info again.
	 */
	public int selectedIndex;
	public MainCopyListPanel listPanel;
	PopupPanel frame;
	MainCopyPanel detailPanel;
	BasePage currentPanel;
	CTextView levelText;
	CTextView powerText;
	CTextView goldText;
	CTextView titleText;
	RelativeLayout startTimeLayout;
	CTextView timeOutText;
	CButton closeButton;
	CButton startButton;
	CButton goBackButton;
	PictureView rewardStar;
	View tagView;
	public boolean hasFocus;
	boolean busy;
	Context context;
	/**
	 * Gold amount. open loads it from status.gold and setGold overwrites it. SweepRunnable and
	 * WipeDialogRunnable pass it to the sweep controller as the ticket count.
	 */
	long power;
	/**
	 * MainCopyListPanel compares each stage's costPower with this value, and the value is also
	 * passed to the list adapter.
	 */
	int level;
	/**
	 * Exponent for the add-power amount, which is 5 times 2 to the power of stageIndex.
	 */
	int stageIndex;
	View rootView;
	ChapterInfoReq stageRequest;
	SectionInfoReq enterRequest;
	EnergyReq sweepRequest;
	StageInfo stageInfo;
	int tabIndex;
	/**
	 * Five content layouts that onStarted fills; index 0 is the one the first teach step reveals
	 * and clicks.
	 */
	RelativeLayout contentLayouts[] = new RelativeLayout[5];
	CButton addPowerButton;
	ImageView bgImage;
	LinearLayout rewardLayout;

	/**
	 * Clears step 0 of teach mission 10; onStarted sets it again with a new guide step on the
	 * background image.
	 */
	public MainCopyPanel2(View view, Context context1)
	{
		power = 0L;
		level = 0;
		stageIndex = 0;
		selectedIndex = -1;
		busy = false;
		tabIndex = 0;
		instance = this;
		context = context1;
		tagView = view.findViewWithTag(Integer.valueOf(34));
		rootView = view;
		TeachConst.getMission(10).setStep(0, null);
		instance = this;
	}

	/**
	 * Any other value keeps the current page, which is hidden and shown again, and tabIndex does
	 * not change.
	 */
	public final void switchTab(int i)
	{
		if(currentPanel != null)
			currentPanel.hide();
		switch(i)
		{
		case 1:
			currentPanel = listPanel;
			tabIndex = 1;
			break;
		case 2:
			currentPanel = detailPanel;
			tabIndex = 2;
			break;
		default:
			break;
		}
		if(currentPanel != null)
			currentPanel.show();
	}

	/**
	 * Asks StatusProvider to refresh, then stores the value in power and shows it on the gold
	 * label.
	 */
	public final void setGold(long l)
	{
		StatusProvider.getInstance().requestStatus();
		power = l;
		goldText.setText(String.valueOf(l));
	}

	public final void refresh()
	{
		frame.requestHide();
		MainMenuView.getInstance();
		MainMenuView.refresh();
	}

	@Override
	public final void onStarted()
	{
		frame = new PopupPanel(context, rootView);
		frame.setFullWidth();
		frame.setFullHeight();
		View view = LayoutInflater.from(context).inflate(R.layout.maincopylayout, null);
		frame.setContentView(view);
		frame.addListener(new EmptyCallback(this));
		listPanel = new MainCopyListPanel(this);
		detailPanel = new MainCopyPanel(this);
		frame.addListener(new CloseCallback(this));
		levelText = (CTextView)frame.findView(R.id.maincopy_lv);
		powerText = (CTextView)frame.findView(R.id.maincopy_power);
		goldText = (CTextView)frame.findView(R.id.maincopy_gold);
		addPowerButton = (CButton)frame.findView(R.id.maincopy_addpower);
		closeButton = (CButton)frame.findView(R.id.maincopy_close);
		startButton = (CButton)frame.findView(R.id.maincopy_start);
		goBackButton = (CButton)frame.findView(R.id.maincopy_goback);
		rewardStar = (PictureView)frame.findView(R.id.star_hasreward);
		titleText = (CTextView)frame.findView(R.id.maincopy_title);
		startTimeLayout = (RelativeLayout)frame.findView(R.id.maincopy_time_start);
		timeOutText = (CTextView)frame.findView(R.id.maincopy_time_out);
		bgImage = (ImageView)frame.findView(R.id.content_bg1);
		contentLayouts[0] = (RelativeLayout)frame.findView(R.id.content_onelayout);
		contentLayouts[1] = (RelativeLayout)frame.findView(R.id.content_twolayout);
		contentLayouts[2] = (RelativeLayout)frame.findView(R.id.content_threelayout);
		contentLayouts[3] = (RelativeLayout)frame.findView(R.id.content_fourlayout);
		contentLayouts[4] = (RelativeLayout)frame.findView(R.id.content_fivelayout);
		rewardLayout = (LinearLayout)frame.findView(R.id.maincopy_rewardlayout);
		rewardLayout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("timingboss_itembg.png"));
		// Each request wraps a callback built around this panel: CopyInfoCallback for chapter
		// info, SectionCallback for section info, and AddPowerResponse for energy.
		stageRequest = new ChapterInfoReq(new CopyInfoCallback(this));
		enterRequest = new SectionInfoReq(new SectionCallback(this));
		sweepRequest = new EnergyReq(new AddPowerResponse(this));
		startButton.setOnTouchListener(new TouchGuard());
		goBackButton.setOnTouchListener(new TouchGuard());
		closeButton.setOnTouchListener(new TouchGuard());
		closeButton.setOnClickListener(new StartCloseClickListener(this));
		addPowerButton.setOnTouchListener(new TouchGuard());
		addPowerButton.setOnClickListener(new AddPowerDialogListener(this));
		TeachMission teachmission = TeachConst.getMission(10);
		// The guide step points at the background image for mission 10; its action is
		// FirstTeachRunnable.
		GuideStep guidestep = new GuideStep(context, bgImage, 10, R.string.teach_maincopy_fightone, Side.UP, new FirstTeachRunnable(this));
		guidestep.lastTime = 0L;
		teachmission.setStep(0, guidestep);
	}

	public final void startStage()
	{
		// Enters the stage whose id MainCopyListPanel last stored in detailPanel.copyLevel.
		enterRequest.sendSectionInfoReq(GameState.cachedIdA, GameState.cachedNameB, detailPanel.copyLevel);
	}

	public final void sweep()
	{
		// Runs AddPowerDialogTask on the main thread through a post rather than inline.
		ContextUtil.postOnMainThread(new AddPowerDialogTask(this));
	}

	@Override
	public final void open()
	{
		super.open();
		frame.requestShow();
		power = StatusProvider.getInstance().status.gold;
		stageRequest.sendChapterInfoReq(GameState.cachedIdA, GameState.cachedNameB);
	}

	@Override
	public final void onRun()
	{
		// Set only when the tag view is not already visible.
		if(tagView.getVisibility() != View.VISIBLE)
			tagView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onStop()
	{
		// Set only when the tag view is not already gone.
		if(tagView.getVisibility() != View.GONE)
			tagView.setVisibility(View.GONE);
	}
}
