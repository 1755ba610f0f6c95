/*
 * Touch listener for the repair popup's root view. It returns true for every event, so touches are
 * consumed there.
 */
package com.belnedex.ui.bag;

import android.view.MotionEvent;
import android.view.View;

/*
 * 装备修复弹窗的触摸事件拦截器，消费所有触摸事件，防止触摸穿透到背景界面。
 */
final class BagPopupTouchListener implements View.OnTouchListener {
	final BagRepairPopupTask owner;

	BagPopupTouchListener(BagRepairPopupTask task) {
		this.owner = task;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		return true;
	}
}
