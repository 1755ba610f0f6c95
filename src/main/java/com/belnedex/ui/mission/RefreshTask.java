/*
 * Redraws the tracing adapter and asks the panel for another refresh while questGroups still lists
 * finished quests. It then updates the sign icon and, when both the filtered and visible lists
 * have entries, asks the panel to locate the tracked quest.
 */
package com.belnedex.ui.mission;

import com.belnedex.game.quest.QuestGroups;

/**
 * 任务列表刷新任务
 * 刷新列表显示并定位当前追踪任务
 */
final class RefreshTask implements Runnable {

	/** 父面板引用 */
	final MissionTracingPanel owner;
	
	/** 任务分组数据 */
	private final QuestGroups questGroups;
	
	/**
	 * 构造函数
	 * @param panel 父任务追踪面板
	 * @param groups 任务分组数据
	 */
	RefreshTask(MissionTracingPanel panel, QuestGroups groups) {
		owner = panel;
		questGroups = groups;
	}
	
	/**
	 * 执行刷新任务
	 */
	@Override
	public final void run() {
		// 刷新适配器数据
		owner.adapter.notifyDataSetChanged();
		
		if (questGroups.finishedQuests.size() > 0) {
			owner.scheduleRefresh();
		}
		
		owner.updateSignIcon(owner.adapter);
		
		// 定位当前追踪的任务项
		if (owner.adapter != null && owner.adapter.filteredItems.size() > 0
				&& owner.visibleItems.size() > 0) {
			// The locate step needs entries in both lists; if either is empty it is skipped for
			// this run.
			owner.locateTrackedItem(owner.visibleItems, 
					owner.adapter.filteredItems);
		}
	}
}
