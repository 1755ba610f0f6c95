/*
 * Runnable that sets BagPanel's first cell layout to GONE. It must be run on the UI thread.
 */
package com.belnedex.ui.bag;

import android.view.View;

/*
 * 在UI主线程中隐藏格子布局的简单任务。
 */
final class BagHideOverlayTask2 implements Runnable {
	BagHideOverlayTask2() {
	}

	@Override
	public final void run() {
		BagPanel.bagCellLayoutOne.setVisibility(View.GONE);
	}
}
