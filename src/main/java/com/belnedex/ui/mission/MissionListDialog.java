/*
 * Controls the mission panel. onStarted builds a PopupPanel with the quest list, two tab radios,
 * and give-up and follow buttons, and wires each one to a listener class that reads and writes
 * this object's package fields. tabMode picks the tab: 0 lists finishedQuests with the give-up
 * button shown, and 1 lists activeQuests with it hidden. open chooses the tab from which lists are
 * empty and shows the panel, and closeMenu hides it. The quest selection, the confirm popup and
 * the trace request are state shared by the listeners.
 */
package com.belnedex.ui.mission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.Quest;
import com.belnedex.net.req.battle2.BossTraceRequest;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

/**
 * 任务列表 这说是一个Dialog 实际上是显示一个panel
 */
@SuppressLint("ShowToast")
public final class MissionListDialog extends ToggleTask {
	CButton giveUpButton;
	RelativeLayout exchangeLayout;
	RadioGroup exchangeGroup;
	RadioButton hadRadio;
	RadioButton hadNotRadio;
	ListView listView;
	View rootView;
	Context context;
	public MissionAdapter adapter;

	/**
	 * Set by a header click and cleared on cancel or after a successful give-up; FollowListener
	 * and the give-up path read it.
	 */
	Quest selectedTask;
	public MapProvider manager;

	/**
	 * 任务变化时刷新列表
	 */
	Listener taskListener;
	BossTraceRequest traceRequest;
	/**
	 * 见顾用户提示的对话框
	 */
	NoticePopup confirmDialog;

	public MissionListDialog(View rootView, Context context) {
		// The most recently built dialog can be reached statically as instance.
		MissionListDialog.instance = this;
		this.context = context;
		this.rootView = rootView;
	}

	/**
	 * Only view updates go through here; adapter.setQuests runs on the caller's thread first.
	 */
	private void showInUiTread(Runnable r) {
		((Activity) this.context).runOnUiThread(r);
	}

	/**
	 * Back to the left tab (in progress), the tab a new dialog starts on.
	 */
	public final void reset() {
		tabMode = 0;
	}

	/**
	 * Calls the base open rather than this class's open, then runs the radio handler as if the
	 * second tab had been tapped.
	 */
	public final void selectNotHadTab() {
		super.open();
		radioListener.onClick(hadNotRadio);
	}

	@Override
	public final void onStop() {

	}

	// <!-- start 初始化,第一次显示 -->>
	View.OnClickListener radioListener;
	final int statusDoing = 3;
	final int statusDone = 4;
	/**
	 * 0:显示左边（进行中） 1:显示右边（未导入）
	 */
	int tabMode = 0;
	/**
	 * 记录上一次的偏移
	 */
	int lastOffset = 0;
	boolean intialized = false;

	@Override
	public final void onStarted() {
		// Everything that open and closeMenu use is created here, so onStarted has to run before
		// either of them.
		dialog = new PopupPanel(context, rootView);
		dialog.addListener(new EmptyCloseCallback(this));
		dialog.setContentLayout(R.layout.missionlist_layout);
		CButton missionButton = (CButton) dialog.findView(R.id.missionlist_close);
		missionButton.setOnClickListener(new CloseListener(this));
		listView = (ListView) dialog.findView(R.id.missionlist_listview);
		adapter = new MissionAdapter(context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));
		// 切换两个标签（进行中或者未导入）的下拉
		exchangeLayout = (RelativeLayout) dialog
				.findView(R.id.misionlist_exchangebg);
		exchangeGroup = (RadioGroup) dialog
				.findView(R.id.misionlist_exchangerg);
		hadRadio = (RadioButton) dialog.findView(R.id.misionlist_had);
		hadNotRadio = (RadioButton) dialog.findView(R.id.misionlist_hadnot);
		radioListener = new RadioClickListener(this);
		hadRadio.setOnClickListener(radioListener);
		hadNotRadio.setOnClickListener(radioListener);
		// 放弃
		giveUpButton = (CButton) dialog.findView(R.id.misionlist_giveup);
		giveUpButton.setOnClickListener(new GiveUpListener(this));
		// 跟随任务
		traceRequest = new BossTraceRequest(new ListUpdateCallback(this));
		CButton followButton = (CButton) dialog
				.findView(R.id.misionlist_follow);
		followButton.setOnClickListener(new FollowListener(this));
		taskListener = new TabRefreshListener(this);
		manager = MapProvider.getInstance();
		// Registered here and again in open; closeMenu removes it.
		manager.addListener(taskListener);
	}

	/**
	 * 显示左边的Tab（进行中）
	 */
	final void showHadTab() {
		// The list data is replaced here; the button change and the refresh then go to the UI
		// thread.
		adapter.setQuests(manager.map.finishedQuests);
		showInUiTread(new ShowHadTabRunnable(this));
	}

	/**
	 * 显示右边的Tab（未导入）
	 */
	final void showNotHadTab() {
		adapter.setQuests(manager.map.activeQuests);
		showInUiTread(new HideHadTabRunnable(this));
	}

	PopupPanel dialog = null;

	/**
	 * The task listener is unregistered here so that hidden panels stop refreshing; open()
	 * registers it again.
	 */
	public final void closeMenu() {
		MainMenuView.getInstance();
		MainMenuView.refresh();
		dialog.requestHide();
		manager.removeListener(taskListener);
	}

	@Override
	public final void open() {
		super.open();
		manager.addListener(taskListener);
		// Any finished quest forces tab 0. With none finished but some active, tab 1 is forced and
		// the slider moves. When both are empty, the first radio is checked but tabMode keeps its
		// value.
		if (manager.map.finishedQuests.size() <= 0) {
			if (manager.map.activeQuests.size() > 0) {
				hadNotRadio.setChecked(true);
				int dist = 3 + exchangeLayout.getWidth();
				ViewUtil.animateTranslate(exchangeLayout, lastOffset,
						(int) DeviceInfo.dpToPx(75.0F));
				lastOffset = dist;
				if (tabMode != 1) {
					tabMode = 1;
				}
			} else {
				hadRadio.setChecked(true);
			}
		} else {
			if (tabMode != 0) {
				tabMode = 0;
			}
			hadRadio.setChecked(true);
		}
		// Loads the chosen tab's data before the panel is made visible.
		if (tabMode == 1) {
			showNotHadTab();
		} else if (tabMode == 0) {
			showHadTab();
		}
		dialog.requestShow();
	}

	// <!-- end 初始化,第一次显示 -->>

	@Override
	public final void onRun() {

	}

	public static MissionListDialog instance = null;
}
