/*
 * Dismisses SweepController.confirmPopup, the sweep cost confirmation box; unlike
 * CloseSweepListener, it keeps the popup reference.
 */
package com.belnedex.ui.copy;

import android.view.View;

/**
 * 扫荡确认框的关闭点击处理类
 */
final class CloseListener implements View.OnClickListener {
	
	final  SweepController owner;

	CloseListener(SweepController controller) {
		this.owner = controller;
	}

	/** 消除确认框 */
	@Override
	public final void onClick(View v) {
		this.owner.confirmPopup.dismiss();
	}
}
