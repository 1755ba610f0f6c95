/*
 * Counts finished award rows in the manager's shared awardIndex and closes the award popup after
 * the last one. AwardShowRunnable attaches one instance to each row's fade animation. The listener
 * does not check which row ended, only how many have ended, so each row's animation must end
 * exactly once for the count to reach the last index.
 */
package com.belnedex.ui.battle;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.belnedex.ui.base.PopupWindowS;

/**
 * 奖励道具动画监听器
 * 在奖励道具动画结束后更新索引并隐藏布局
 */
final class AwardItemAnimListener implements Animation.AnimationListener {
	// 外部类引用
	final AwardShowRunnable owner;
	
	// 弹出窗口
	private final PopupWindowS popup;
	
	// 奖励道具行
	private final LinearLayout itemLayout;

	/**
	 * 构造方法
	 */
	AwardItemAnimListener(AwardShowRunnable owner, PopupWindowS popup, LinearLayout itemLayout) {
		super();
		this.owner = owner;
		this.popup = popup;
		this.itemLayout = itemLayout;
	}

	/**
	 * 动画开始事件
	 */
	@Override
	public final void onAnimationStart(Animation animation) {
	}

	/**
	 * 动画结束事件 - 更新索引并隐藏布局
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// 检查是否为最后一个奖励道具
		if(owner.owner.awardIndex == owner.owner.awardQueue.size() - 1) {
			// 关闭弹出窗口
			popup.dismiss();
			
			// 重置索引和动画参数
			owner.owner.awardIndex = 0;
			owner.owner.animStartOffset = 0;
			owner.owner.animDuration = 1500;
		} else {
			// With three queued items, the first two ends move the index from 0 to 1 to 2, and the
			// third sees 2 == 3 - 1, then dismisses and resets.
			owner.owner.awardIndex++;
		}
		
		// 隐藏已显示的奖励道具布局
		itemLayout.setVisibility(View.GONE);
	}

	/**
	 * 动画重复事件
	 */
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

}
