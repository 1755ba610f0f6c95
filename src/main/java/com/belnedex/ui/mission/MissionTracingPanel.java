/*
 * Drives the quest-tracking panel. The constructor looks up its views, records itself as the
 * static instance and adds a GameDataListener to the shared MapProvider. It also attaches a
 * TraceListAdapter, a toggle listener, an item-click listener and a BossTraceRequest answered by
 * ActionTraceHandler. refreshTracing merges finished quests, then active quests, into
 * allTracingItems, filters the adapter with them, may request a boss trace for the first finished
 * quest, and posts a RefreshTask on the UI thread. updateSignIcon, locateTrackedItem and
 * updateSignVisibility then derive the sign icon, the single highlighted quest name and the
 * panel's visibility from that state.
 */
package com.belnedex.ui.mission;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestGroups;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.battle2.BossTraceRequest;
import com.belnedex.ui.guide.Direction;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachHintView;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务追踪板
 */
public class MissionTracingPanel extends ToggleTask {

	static final String TAG = MissionTracingPanel.class.getName();

	/**
	 * Reassigned by each constructor call, so it refers to the most recently built panel;
	 * getInstance returns it and it is null until a panel is built.
	 */
	public static MissionTracingPanel instance = null;

	public QuestStep[] tracingItems;

	List mainItems = new ArrayList();
	List visibleItems = new ArrayList();
	List otherItems = new ArrayList();
	List finishedItems = new ArrayList();
	List trackedItems = new ArrayList();
	List waitingItems = new ArrayList();
	List unfinishedItems = new ArrayList();
	List doneItems = new ArrayList();

	List allTracingItems = new ArrayList();

	int currentIndex;
	public long lastUpdateTime = 0;

	Context context;
	public RelativeLayout rootLayout, mainLayout;
	public TextView missionNameText;
	ImageView signIcon;
	CheckBox switchButton;
	ListView tracingListView;
	public TraceListAdapter adapter;
	public int selectedIndex = -1;
	/*
	 * 教程环节
	 */
	RelativeLayout teachLayout;
	RelativeLayout iconLayout;
	TeachHintView teachPopup;
	RelativeLayout teachBgLayout;
	ImageView teachArrows;
	public TextView teachMessage;

	RelativeLayout missionIconLayout;

	LinearLayout missionLayout;

	/**
	 * Integer condition ids of the current quest steps, rebuilt from scratch by updateTrackedIds.
	 */
	public ArrayList trackedIds = new ArrayList();
	MapProvider missionManager;
	Listener listener;

	BossTraceRequest netRequest;

	boolean hidden = false;

	public static int lastSelectedIndex = -1;

	public MissionTracingPanel(View rootView, Context context) {
		instance = this;
		this.context = context;
		rootLayout = (RelativeLayout) rootView.findViewById(R.id.mission_tracing);
		switchButton = (CheckBox) rootLayout.findViewById(R.id.switchbt);
		switchButton.setOnTouchListener(new TouchGuard());

		mainLayout = (RelativeLayout) rootLayout.findViewById(R.id.main);
		tracingListView = (ListView) rootLayout.findViewById(R.id.tracinglist);

		teachLayout = (RelativeLayout) rootView.findViewById(R.id.mission_tracing_teach);
		iconLayout = (RelativeLayout) rootView.findViewById(R.id.mission_icon_layout);
		teachPopup = new TeachHintView(this.context, teachLayout, iconLayout, Direction.RIGHT,
				context.getResources().getString(R.string.popmsg_missiontrace_switch));
		teachBgLayout = (RelativeLayout) rootView.findViewById(R.id.bg_teach);
		teachArrows = (ImageView) rootView.findViewById(R.id.teach_arrows);
		teachMessage = (TextView) rootView.findViewById(R.id.teach_msg);

		missionIconLayout = (RelativeLayout) rootView.findViewById(R.id.mission_icon_layout);
		missionNameText = (TextView) rootView.findViewById(R.id.mission_name);
		signIcon = (ImageView) rootView.findViewById(R.id.sign_icon);
		missionLayout = (LinearLayout) rootLayout.findViewById(R.id.mission_layout);

		mainLayout.setVisibility(View.VISIBLE);

		// The listener goes on the shared MapProvider, whose map field refreshTracing and
		// checkTeach later read for the finished and active quest lists.
		listener = new GameDataListener(this);

		missionManager = MapProvider.getInstance();
		missionManager.addListener(listener);
		// Both the single mission-name line and the main list start hidden; locateTrackedItem
		// later reveals the name line.
		missionNameText.setVisibility(View.GONE);
		mainLayout.setVisibility(View.GONE);

		adapter = new TraceListAdapter(this.context);
		tracingListView.setAdapter(adapter);
		if (adapter != null) {
			switchButton.setOnClickListener(new TracingToggleListener(this, adapter));
		}
		// Sets the initial sign icon from whatever statuses the newly attached adapter reports.
		updateSignIcon(adapter);

		tracingListView.setOnItemClickListener(new MissionItemClickListener(this));
		// Replies to the boss-trace requests sent from refreshTracing are handled by
		// ActionTraceHandler.
		netRequest = new BossTraceRequest(new ActionTraceHandler(this));
	}

	/**
	 * 合并任务列表，刷新追踪列表，必要时请求追踪第一个任务
	 */
	static void refreshTracing(MissionTracingPanel panel) {
		// allTracingItems is rebuilt each call with finished quests ahead of active ones.
		QuestGroups map = panel.missionManager.map;
		panel.allTracingItems.clear();
		if (map.finishedQuests.size() > 0) {
			panel.allTracingItems.addAll(map.finishedQuests);
		}
		if (map.activeQuests.size() > 0) {
			panel.allTracingItems.addAll(map.activeQuests);
		}
		// When both quest lists are empty, the adapter is filtered with the empty list so it keeps
		// no previous rows.
		if (panel.allTracingItems.size() > 0) {
			// Snapshot of the rows the adapter shows now, taken before filterItems replaces them.
			panel.visibleItems.clear();
			for (int i = 0; i < panel.adapter.getCount(); i++) {
				Quest item = new Quest();
				item = (Quest) panel.adapter.getItem(i);
				panel.visibleItems.add(item);
			}
			panel.adapter.filterItems(panel.allTracingItems);
			// A boss trace is requested only when the stage result is below 2, no tutorial is
			// running and a finished quest exists. The first finished quest qualifies when all its
			// steps are complete, or when its targetCount is not positive and its target star is
			// -1. E.g. targetCount 0 and star -1 sends the request even with steps open;
			// targetCount 3 with open steps does not.
			if (GameState.stageResult < 2 && TeachConst.curTeach == -1
					&& panel.missionManager.map.finishedQuests.size() > 0) {
				Quest first = (Quest) panel.missionManager.map.finishedQuests.get(0);
				if ((first.targetCount <= 0 || first.allStepsComplete())
						&& (first.getTargetStar() == -1 || first.allStepsComplete())) {
					// The request carries the cached GameState values plus the quest's id and
					// current stepId.
					panel.netRequest.requestBossTrace(GameState.cachedIdA, GameState.cachedNameB, first.id, first.stepId);
				}
			}
			((Activity) panel.context).runOnUiThread(new RefreshTask(panel, map));
		} else {
			// The context must be an Activity in both branches, because the RefreshTask is posted
			// through runOnUiThread.
			panel.adapter.filterItems(panel.allTracingItems);
			((Activity) panel.context).runOnUiThread(new RefreshTask(panel, map));
		}
	}

	public static MissionTracingPanel getInstance() {
		return instance;
	}

	public final void checkTeach(int visibility) {
		if (visibility != View.VISIBLE || missionManager.map.finishedQuests.size() <= 0
				|| GameState.stageResult > 2
				|| TeachConst.curTeach != -1
				|| MapController.getInstance().getHero().getQueue() == null
				|| MapController.getInstance().getHero().getQueue().size() == 0) {
			return;
		}
	}

	public final void updateSignIcon(TraceListAdapter adapter) {
		// Finished beats unfinished: any status equal to the localized finished string gives level
		// 3 even if unfinished ones are present, and a list with neither, including an empty one,
		// keeps level 1. The adapter's statuses must use these same resource strings to match.
		ArrayList ar = adapter.getStatuses();
		int level = 1;
		String finishedStatus = context.getString(R.string.ts_already_finish);
		String unfinishedStatus = context.getString(R.string.ts_not_finish);
		if (ar.contains(finishedStatus)) {
			level = 3;
		} else if (ar.contains(unfinishedStatus)) {
			level = 2;
		}

		switch (level) {
		case 1: // 无任务
			signIcon.setBackgroundResource(R.drawable.missionplaint);
			break;
		case 2: // 有未完成任务
			signIcon.setBackgroundResource(R.drawable.missionwhatgray);
			break;
		case 3: // 有完成可交任务
			signIcon.setBackgroundResource(R.drawable.missionwhat);
			break;
		}
	}

	public final void showMission(String m, int index) {
		currentIndex = index;
		missionNameText.setText(MarkupRenderer.toSpannable(m));
		ContextUtil.postOnMainThread(new CountdownTask(this));
	}

	/**
	 * 追踪到某一个任务
	 */
	public final void locateTrackedItem(List items, List tracked) {
		// Stays -1 until a tracked quest is found missing from items; it then holds that quest's
		// position in tracked, and later its row in the adapter.
		int index = -1;
		for (int i = 0; i < tracked.size(); i++) {
			int j = 0;
			boolean present = false;
			for (; j < items.size(); j++) {
				// This branch does not look at j. When the tracked quest and the first active
				// quest both have startLevel 1, the tracked quest counts as present whenever items
				// is non-empty. With an empty items list the inner loop never runs, so the first
				// tracked quest is chosen.
				if (((Quest) tracked.get(i)).startLevel == 1
						&& missionManager.map.activeQuests.size() > 0
						&& ((Quest) missionManager.map.activeQuests.get(0)).startLevel == 1) {
					present = true;
					break;
				} else if (((Quest) tracked.get(i)).id == ((Quest) items.get(j)).id) {
					present = true;
					break;
				}
			}
			if (!present) {
				index = i;
				break;
			}
		}
		// Maps the tracked position to the adapter row with the same id. E.g. items ids {7, 9} and
		// tracked ids {7, 12} pick tracked position 1 (id 12), then the adapter row holding id 12.
		if (index >= 0) {
			for (int i = 0; i < adapter.getCount(); i++) {
				if (((Quest) adapter.getItem(i)).id == ((Quest) tracked.get(index)).id) {
					index = i;
					break;
				}
			}
			// The name line replaces the list on screen before the description is written into it.
			missionNameText.setVisibility(View.VISIBLE);
			mainLayout.setVisibility(View.GONE);
			showMission(adapter.getDescription(index), 5);
		}
	}

	public final void updateTrackedIds(QuestStep[] currents) {
		trackedIds.clear();
		// Steps with a null condition are skipped, so trackedIds can be shorter than currents.
		for (int i = 0; i < currents.length; i++) {
			if (currents[i].condition != null) {
				trackedIds.add(Integer.valueOf(currents[i].condition.id));
			}
		}
	}

	public final void scheduleRefresh() {
		ContextUtil.postOnMainThread(new VisibilityUpdater(this));
	}

	/**
	 * The mission layout is shown only while the first unlocked flag is set. setVisibility is
	 * called only when the visibility actually changes.
	 */
	public final void updateSignVisibility() {
		if (GameState.unlockedFlags[0]) {
			if (missionLayout.getVisibility() != View.VISIBLE) {
				missionLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (missionLayout.getVisibility() != View.GONE) {
				missionLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void open() {
	}

	@Override
	public final void onRun() {
		// ToggleTask hook: running shows the root layout, stopping hides it, and open does
		// nothing.
		rootLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onStop() {
		rootLayout.setVisibility(View.GONE);
	}

}
