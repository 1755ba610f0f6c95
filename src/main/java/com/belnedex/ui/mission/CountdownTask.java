/*
 * Counts owner.currentIndex down once a second by rescheduling itself through ContextUtil, and
 * hides the mission name once the counter drops below zero.
 */
package com.belnedex.ui.mission;

import android.view.View;

import com.belnedex.utils.ContextUtil;

/**
 * 倒计时任务
 * 倒计时结束后隐藏任务名称
 */
final class CountdownTask implements Runnable {

	/** 父面板引用 */
	final MissionTracingPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父任务追踪面板
	 */
	CountdownTask(MissionTracingPanel panel) {
		owner = panel;
	}
	
	/**
	 * 执行倒计时
	 * 每秒减少计数，小于0时隐藏任务名称
	 */
	@Override
	public final void run() {
		// Starting from 2, runs take the counter 2 to 1, 1 to 0 and 0 to -1, and the fourth run
		// hides the name.
		if (owner.currentIndex < 0) {
			// 倒计时结束，隐藏任务名称
			owner.missionNameText.setVisibility(View.GONE);
			ContextUtil.removeMainThreadCallbacks(this);
		} else {
			// 继续倒计时
			owner.currentIndex--;
			ContextUtil.scheduleDelayed(this, 
					1000L);
		}
	}
}
