package com.belnedex.ui.bag;

import android.view.View;

/*
 * 在UI主线程中隐藏格子布局（与BagHideOverlayTask相同）。
 */
final class GiftBagTeachHideTask implements Runnable {
	GiftBagTeachHideTask() {
	}

	@Override
	public final void run() {
		// Changes view visibility, so it must run on the UI thread.
		BagPanel.bagCellLayoutOne.setVisibility(View.GONE);
	}
}
