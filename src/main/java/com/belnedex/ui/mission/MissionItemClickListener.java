/*
 * Handles a tap in the tracing list. It records the index and then either starts a trace for the
 * tapped quest or hands a recharge condition to TraceDispatcher. Next it copies the quest's step
 * ids into the panel's tracking state, and finally it hides the list and shows the quest
 * description. TracingToggleListener repeats the same request sequence for the single-quest case.
 */
package com.belnedex.ui.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.uc.R;
import com.belnedex.utils.LogUtil;

import java.util.LinkedList;

/**
 * 任务列表项点击监听器
 * 处理任务选择、追踪请求和目标显示
 */
final class MissionItemClickListener implements AdapterView.OnItemClickListener {

	/** 父面板引用 */
	final MissionTracingPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父任务追踪面板
	 */
	MissionItemClickListener(MissionTracingPanel panel) {
		owner = panel;
	}

	/**
	 * 处理任务项点击
	 * 发送追踪请求并显示任务详情
	 */
	@Override
	public final void onItemClick(AdapterView adapterView, View view, 
			int position, long id) {
		// lastSelectedIndex is static, so every panel instance shares it.
		MissionTracingPanel.lastSelectedIndex = position;
		Quest quest = (Quest) owner.adapter.getItem(position);
		
		LogUtil.error(MissionTracingPanel.TAG, "id == " + quest.id 
				+ "; mt == " + quest.level
				+ "; status == " + quest.buttonType);
		
		// Type-1 quests always request a trace; other quests request one only when
		// findRechargeCondition returns null, and otherwise the condition goes to TraceDispatcher
		// instead.
		if (quest.type == 1) {
			MapController.getInstance().addUnitsFromList((LinkedList) null);
			MapController.getInstance().getHero().setPathQueue((LinkedList) null);
			owner.netRequest.requestBossTrace(GameState.cachedIdA
					, GameState.cachedNameB, quest.id, quest.level);
			Toast.makeText(owner.context, owner.context.getString(R.string.tracing), 
					Toast.LENGTH_SHORT).show();
		} else {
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
		
		if (((Quest) owner.adapter.getItem(position)).steps != null
				&& ((Quest) owner.adapter.getItem(position)).steps.length > 0) {
			// lastUpdateTime receives the adapter's item id for this position, not a clock value.
			owner.selectedIndex = position;
			owner.lastUpdateTime = owner.adapter.getItemId(position);
			QuestStep[] nextTargets = 
				((Quest) owner.adapter.getItem(position)).steps;
			
			owner.updateTrackedIds(nextTargets);
			// tracingItems gets new QuestStep objects that carry only the ids, so changes made
			// through the panel leave the quest's own steps untouched.
			owner.tracingItems = new QuestStep[nextTargets.length];
			
			for (int i = 0; i < nextTargets.length; i++) {
				owner.tracingItems[i] = new QuestStep();
				owner.tracingItems[i].id = nextTargets[i].id;
			}
		}
		
		// The list is hidden and the switch unchecked, so the panel returns to its collapsed
		// state, showing the name and description.
		owner.missionNameText.setVisibility(View.VISIBLE);
		owner.mainLayout.setVisibility(View.GONE);
		owner.switchButton.setChecked(false);
		owner.showMission(owner.adapter.getDescription(position), 5);
	}
}
