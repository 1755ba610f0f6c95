/*
 * Touch listener that returns true for every event, so each touch on the view it is attached to is
 * consumed and not passed on.
 */
package com.belnedex.ui.petfusion;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸事件拦截器
 * 消费所有触摸事件，防止事件传递
 */
final class TouchBlocker implements View.OnTouchListener {

	/** 父面板引用 */
	final PetFusionPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父宠物融合面板
	 */
	TouchBlocker(PetFusionPanel panel) {
		this.owner = panel;
	}

	/**
	 * 消费所有触摸事件
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
	
	
}
