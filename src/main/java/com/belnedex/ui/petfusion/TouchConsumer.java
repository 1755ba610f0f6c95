/*
 * Returns true for each MotionEvent, which marks the touch as handled, so views beneath its view
 * receive none of it.
 */
package com.belnedex.ui.petfusion;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸事件消费监听器
 * 消费所有触摸事件，防止事件穿透到下层
 */
final class TouchConsumer implements View.OnTouchListener {

	/** 父面板引用 */
	final PetFusionPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父宠物融合面板
	 */
	TouchConsumer(PetFusionPanel panel) {
		this.owner = panel;
	}

	/**
	 * 消费所有触摸事件
	 */
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
