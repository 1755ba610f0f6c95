/*
 * Scheduled by AwardShowRunnable at awardQueue.size() × 1800 ms, it dismisses that run's popup and
 * restores the shared award index, start offset and duration to 0, 0 and 1500 for the next
 * sequence.
 */
package com.belnedex.ui.battle;

import com.belnedex.ui.base.PopupWindowS;

/**
 * 奖励关闭运行任务
 * 在所有奖励动画完成后关闭弹出窗口并重置状态
 */
final class AwardDismissRunnable implements Runnable {
	// 外部类引用
	final AwardShowRunnable owner;
	
	// 弹出窗口
	private final PopupWindowS popup;

	/**
	 * 构造方法
	 */
	AwardDismissRunnable(AwardShowRunnable owner, PopupWindowS popup) {
		super();
		this.owner = owner;
		this.popup = popup;
	}

	/**
	 * 运行关闭逻辑
	 */
	@Override
	public final void run() {
		// 关闭弹出窗口
		popup.dismiss();
		
		// 重置所有状态
		owner.owner.awardIndex = 0;
		owner.owner.animStartOffset = 0;
		owner.owner.animDuration = 1500;
	}

}
