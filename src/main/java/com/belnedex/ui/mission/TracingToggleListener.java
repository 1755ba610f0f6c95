/*
 * Handles clicks on the tracing toggle. With exactly one quest in the list, it traces that quest
 * at once, using the same request sequence as MissionItemClickListener, and shows its description.
 * With any other count, it slides the list panel out to the right, or in from the right, over 150
 * ms and sets the switch to match. The mission name is hidden whenever the list is toggled.
 */
package com.belnedex.ui.mission;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.uc.R;

import java.util.LinkedList;

/**
 * 追踪面板开关监听器
 * 控制追踪面板的显示/隐藏和动画
 */
final class TracingToggleListener implements View.OnClickListener {

	/** 任务追踪列表适配器 */
	private final TraceListAdapter adapter;
	
	/** 父面板引用 */
	final MissionTracingPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父任务追踪面板
	 * @param listAdapter 任务列表适配器
	 */
	TracingToggleListener(MissionTracingPanel panel, TraceListAdapter listAdapter) {
		owner = panel;
		adapter = listAdapter;
	}

	/**
	 * 处理开关按钮点击
	 * 控制面板的显示和隐藏，带滑动动画
	 */
	@Override
	public final void onClick(View view) {
		// The teaching popup is hidden on every click, before either branch runs.
		owner.teachPopup.setVisibility(View.GONE);
		
		// The count is read from the adapter passed to the constructor, but the quest comes from
		// owner.adapter, so both must hold the same data for index 0 to match.
		if (adapter.getCount() == 1) {
			// 只有一个任务，直接追踪
			owner.missionNameText.setVisibility(View.VISIBLE);
			owner.mainLayout.setVisibility(View.GONE);
			// Index 0 is stored statically, just as a tap on the first row would store it.
			MissionTracingPanel.lastSelectedIndex = 0;
			Quest quest = (Quest) owner.adapter.getItem(0);
			
			if (quest.type == 1) {
				// The action queue and menu are cleared before the trace request, as on the item-click path.
				MapController.getInstance().addUnitsFromList((LinkedList) null);
				MapController.getInstance().getHero().setPathQueue((LinkedList) null);
				owner.netRequest.requestBossTrace(GameState.cachedIdA
						, GameState.cachedNameB, quest.id, quest.level);
				Toast.makeText(owner.context, owner.context.getString(R.string.tracing), 
						Toast.LENGTH_SHORT).show();
			} else {
				// A recharge condition takes the place of the trace request for non-type-1 quests.
				ActionCondition rechargeCond = quest.findRechargeCondition();
				
				if (rechargeCond == null) {
					MapController.getInstance().addUnitsFromList((LinkedList) null);
					MapController.getInstance().getHero().setPathQueue((LinkedList) null);
					owner.netRequest.requestBossTrace(GameState.cachedIdA
							, GameState.cachedNameB, quest.id, quest.level);
					Toast.makeText(owner.context, owner.context.getString(R.string.tracing), 
							Toast.LENGTH_SHORT).show();
				} else {
					TraceDispatcher.handleTraceResult(rechargeCond);
				}
			}
			
			owner.switchButton.setChecked(false);
			// This path passes 3 to showMission, where the item-click path passes 5.
			owner.showMission(adapter.getDescription(0), 3);
			
			if (((Quest) adapter.getItem(0)).steps != null
					&& ((Quest) adapter.getItem(0)).steps.length > 0) {
				owner.selectedIndex = 0;
				owner.lastUpdateTime = adapter.getItemId(0);
				QuestStep[] targets = ((Quest) owner.adapter.getItem(0)).steps;
				// Here tracingItems refers to the quest's own steps array, not copies, so changes
				// made through the panel reach the quest's step objects.
				owner.tracingItems = targets;
				
				if (targets != null && targets.length > 0) {
					owner.updateTrackedIds(targets);
				}
			}
		} else {
			// 多个任务，切换任务列表
			if (owner.mainLayout.getVisibility() == View.VISIBLE) {
				// 关闭主面板，带右滑动画
				View mainView = owner.mainLayout;
				// Both Y values are 0, so the slide moves only along X, from 0 to left + width;
				// left 300 and width 180 end at 480.
				int curX = 0;
				int curY = 0;
				long offset = 150L;
				TranslateAnimation slideOut = 
					new TranslateAnimation(0.0F, mainView.getLeft() + mainView.getWidth(), 
							(float) curX, (float) curY);
				// offset is 150, so the duration is 150 ms; the guard would substitute 150 only
				// for values below 1.
				slideOut.setDuration(offset < 1L ? 150L : offset);
				slideOut.setInterpolator(new AccelerateDecelerateInterpolator());
				mainView.startAnimation(slideOut);
				// INVISIBLE rather than GONE keeps the view's size and position, which the
				// slide-in reads from getWidth and getRight.
				mainView.setVisibility(View.INVISIBLE);
				owner.switchButton.setChecked(false);
			} else {
				// 打开主面板，带左滑动画
				View mainView = owner.mainLayout;
				AnimationSet animSet = new AnimationSet(true);
				int y = 0;
				int curX = 0;
				int curY = 0;
				long offset = 150L;
				TranslateAnimation slideIn = 
					new TranslateAnimation(mainView.getWidth() + (480 - mainView.getRight()),
						curY, (float) curX, (float) y);
				slideIn.setDuration(offset < 1L ? 150L : offset);
				slideIn.setInterpolator(new AccelerateDecelerateInterpolator());
				animSet.addAnimation(slideIn);
				mainView.startAnimation(animSet);
				mainView.setVisibility(View.VISIBLE);
				owner.switchButton.setChecked(true);
			}
			
			owner.missionNameText.setVisibility(View.GONE);
		}
	}
}
