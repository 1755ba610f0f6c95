/*
 * Builds and shows the daily schedule popup, whose progress labels, reward images and reward
 * buttons are driven by the chest list loaded when the dialog is constructed. getInstance keeps
 * one shared dialog and rebuilds it when the activity's main view changes. onStarted inflates the
 * popup, binds every view, attaches the click listeners and creates both requests. open then shows
 * the popup and sends the daily check, whose reply goes to RankCallback. The popup, the dialog
 * instance and the context are static, so they are shared by whichever dialog was built or started
 * last.
 */
package com.belnedex.ui.gift;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.progress.ProgressItem;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.gift.GiftDailyCheckReq;
import com.belnedex.net.req.gift.GiftDailyGetReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.BitmapUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;

import java.util.List;

public final class DailyScheduleDialog extends ToggleTask {

	public static PopupPanel dialogView;
	public GiftDailyAdapter listAdapter;
	public static DailyScheduleDialog instance;
	static Context appContext;
	RelativeLayout scheduleLayout;
	ListView listView;
	List schedules;
	GiftDailyCheckReq progressRequest;
	BitmapDrawable headDrawable;
	ImageView closeImage;
	GiftDailyGetReq exchangeRequest;
	RelativeLayout exchangeBg;
	RelativeLayout headLayout;
	RelativeLayout totalLayout;
	RelativeLayout secondBg;
	ProgressBar progressBar;
	CTextView[] progressTexts;
	ImageView[] rewardImages;
	CButton[] rewardButtons;
	int pageIndex = 0;
	CTextView currentProgressText;
	String subtitle;
	View rootView;
	int selectedIndex;

	/**
	 * A cached dialog is reused only while it was built against the current main view. Otherwise a
	 * new one is built, and its constructor also stores itself in instance.
	 */
	public static DailyScheduleDialog getInstance() {
		if (instance == null || instance.rootView != GameActivity.instance.mainView) {
			instance = new DailyScheduleDialog(GameActivity.instance.mainView,
					GameActivity.instance);
		}
		return instance;
	}

	/**
	 * Hides the panel if it is showing. dialogView is only assigned by onStarted, so this must not
	 * be called before a dialog has been started once.
	 */
	public static void refreshIfReady() {
		if (dialogView.popupWindow.isShowing()) {
			dialogView.requestHide();
		}
	}

	/**
	 * The context is stored statically and the new object becomes the shared instance even when it
	 * is created directly rather than through getInstance. The reader is closed as soon as the
	 * chest list is loaded.
	 */
	public DailyScheduleDialog(View rootView, Context context) {
		appContext = context;
		instance = this;
		this.rootView = rootView;
		GameDataReader gameData = new GameDataReader();
		schedules = gameData.loadChestList();
		gameData.close();
	}

	@Override
	public final void onStarted() {
		View mainView = rootView;
		// Each start creates a fresh panel and replaces the static one, and the MemoryReleaser
		// listener is attached to that new panel.
		dialogView = new PopupPanel(appContext, mainView);
		dialogView.setContentLayout(R.layout.dailyschedule);
		dialogView.addListener(new MemoryReleaser(this));
		// The arrays are sized from the chest list, but the lookups below fill only slots 0 to 3,
		// and the loops after them read every slot up to size. The two stay in step only when the
		// list holds exactly four entries.
		int size = schedules.size();
		progressTexts = new CTextView[size];
		rewardImages = new ImageView[size];
		rewardButtons = new CButton[size];
		scheduleLayout = (RelativeLayout) dialogView
				.findView(R.id.daily_schedule_layout);
		closeImage = (ImageView) dialogView
				.findView(R.id.gift_closeimagebutton);
		exchangeBg = (RelativeLayout) dialogView
				.findView(R.id.gift_exchargebg);
		headLayout = (RelativeLayout) dialogView.findView(R.id.gift_head);
		secondBg = (RelativeLayout) dialogView.findView(R.id.gift_second_bg);
		totalLayout = (RelativeLayout) dialogView
				.findView(R.id.gift_total_layout);
		listView = (ListView) dialogView.findView(R.id.daily_list);
		progressBar = (ProgressBar) dialogView.findView(R.id.daily_progressbar);
		progressTexts[0] = (CTextView) dialogView.findView(R.id.daily_progress_one);
		progressTexts[1] = (CTextView) dialogView.findView(R.id.daily_progress_two);
		progressTexts[2] = (CTextView) dialogView.findView(R.id.daily_progress_three);
		progressTexts[3] = (CTextView) dialogView.findView(R.id.daily_progress_four);
		rewardImages[0] = (ImageView) dialogView.findView(R.id.daily_diligent_image);
		rewardImages[1] = (ImageView) dialogView.findView(R.id.daily_encourage_image);
		rewardImages[2] = (ImageView) dialogView.findView(R.id.daily_excellent_image);
		rewardImages[3] = (ImageView) dialogView.findView(R.id.daily_elite_image);

		rewardButtons[0] = (CButton) dialogView.findView(R.id.daily_diligent_button);
		rewardButtons[1] = (CButton) dialogView.findView(R.id.daily_encourage_button);
		rewardButtons[2] = (CButton) dialogView.findView(R.id.daily_excellent_button);
		rewardButtons[3] = (CButton) dialogView.findView(R.id.daily_elite_button);

		currentProgressText = (CTextView) dialogView.findView(R.id.daily_current_progress);
		// Each progress label shows the target of the matching ProgressItem. For example, a target
		// of 30 gives the text "30".
		for (int i = 0; i < size; i++) {
			progressTexts[i].setText("" + ((ProgressItem) schedules.get(i)).target);
		}
		// The adapter is created fresh on every start, so the list shows nothing carried over from
		// an earlier opening.
		listAdapter = new GiftDailyAdapter(appContext);
		listView.setAdapter(listAdapter);
		closeImage.setOnClickListener(new ResetClickListener(this));
		// Listeners are attached only to views that are visible at this moment, and a view shown
		// later gets none. The last argument tells the listener which view was tapped: 1 for a
		// button, 2 for an image. The index i is passed along with it.
		for (int i = 0; i < schedules.size(); i++) {
			if (rewardButtons[i].getVisibility() == View.VISIBLE) {
				rewardButtons[i].setOnClickListener(new ChallengeClickListener(
						this, i, 1));
			}

			if (rewardImages[i].getVisibility() == View.VISIBLE) {
				rewardImages[i].setOnClickListener(new ChallengeClickListener(
						this, i, 2));
			}
		}
		// open() uses dialogView, headLayout and progressRequest, all created in this method, so
		// this must run before open().
		progressRequest = new GiftDailyCheckReq(new RankCallback(this));
		// Replies to the exchange request go to RefreshCallback.
		exchangeRequest = new GiftDailyGetReq(new RefreshCallback(this));
	}

	/**
	 * The panel is shown before the daily check is sent, so the popup appears before any server
	 * data arrives. The check is sent with the cached id and name from GameState.
	 */
	@Override
	public final void open() {
		super.open();
		dialogView.requestShow();
		headLayout.setBackgroundResource(R.drawable.mall_bg);
		headDrawable = BitmapUtil.loadBitmapDrawable("gifthead.png");
		progressRequest.sendDailyCheck(GameState.cachedIdA,
				GameState.cachedNameB);
	}

	/**
	 * Nothing is done while this task runs.
	 */
	@Override
	public final void onRun() {
	}

	/**
	 * Nothing is done when this task stops.
	 */
	@Override
	public final void onStop() {
	}
}
