/*
 * Forwards each game-data change notification to MissionTracingPanel.refreshTracing for the panel
 * it was built with, so the tracing view rebuilds from current data.
 */
package com.belnedex.ui.mission;

import com.belnedex.game.model.provider.Listener;

/**
 * 游戏数据变化监听器
 */
final class GameDataListener implements Listener {

	/** 父面板引用 */
	final MissionTracingPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父任务追踪面板
	 */
	GameDataListener(MissionTracingPanel panel) {
		owner = panel;
	}
	
	/**
	 * 游戏数据变化回调
	 */
	@Override
	public final void onChanged() {
		MissionTracingPanel.refreshTracing(owner);
	}
}
