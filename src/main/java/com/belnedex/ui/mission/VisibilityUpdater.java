/*
 * Refreshes the sign visibility, then shows or hides the teaching guide. The guide is considered
 * only when finished quests exist, stageResult is at most 2, curTeach is -1, vibrateOn is false
 * and the hero's queue is null or empty. When all of these hold, unlockedFlags[0] picks show or
 * hide. Otherwise vibrateOn is reset and both guide views are hidden.
 */
package com.belnedex.ui.mission;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.ui.guide.TeachConst;

/**
 * 可见性更新器
 * 检查并更新各个组件的可见性状态
 */
final class VisibilityUpdater implements Runnable {

	/** 父面板引用 */
	final MissionTracingPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父任务追踪面板
	 */
	VisibilityUpdater(MissionTracingPanel panel) {
		owner = panel;
	}
	
	/**
	 * 执行可见性更新
	 */
	@Override
	public final void run() {
		owner.updateSignVisibility();
		
		// 检查是否要显示教学引导组件
		if (owner.missionManager.map.finishedQuests.size() > 0 
				&& GameState.stageResult <= 2
				&& TeachConst.curTeach == -1
				&& !GameState.vibrateOn
				&& (MapController.getInstance().getHero().getQueue() == null
						|| MapController.getInstance().getHero().getQueue().size() == 0)
				&& TeachConst.curTeach <= 0) {
			
			// unlockedFlags[0] decides between showing the guide with checkTeach(View.VISIBLE) and hiding it
			// with checkTeach(View.GONE).
			if (GameState.unlockedFlags[0]) {
				// 显示教学引导
				if (owner.teachLayout.getVisibility() != View.VISIBLE) {
					// Each view is changed only when its visibility differs from the target value.
					owner.teachLayout.setVisibility(View.VISIBLE);
				}
				
				// checkTeach receives the same visibility constant that is applied to the two
				// guide views.
				owner.checkTeach(View.VISIBLE);
				
				if (owner.teachPopup.getVisibility() != View.VISIBLE) {
					owner.teachPopup.setVisibility(View.VISIBLE);
				}
			} else {
				// 隐藏教学引导
				if (owner.teachLayout.getVisibility() != View.GONE) {
					owner.teachLayout.setVisibility(View.GONE);
				}
				
				owner.checkTeach(View.GONE);
				
				if (owner.teachPopup.getVisibility() != View.GONE) {
					owner.teachPopup.setVisibility(View.GONE);
				}
			}
		} else {
			// 重置标志并隐藏教学引导
			GameState.vibrateOn = false;
			
			// vibrateOn is cleared on this path, so a set flag blocks the guide for a single run
			// only.
			if (owner.teachLayout.getVisibility() != View.GONE) {
				owner.teachLayout.setVisibility(View.GONE);
			}
			
			if (owner.teachPopup.getVisibility() != View.GONE) {
				owner.teachPopup.setVisibility(View.GONE);
			}
		}
	}
}
