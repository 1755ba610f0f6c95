/*
 * Sets BagPanel's first cell layout to GONE. Like any view change, it needs the UI thread.
 */
package com.belnedex.ui.bag;

import android.view.View;

/*
 * 在UI主线程中隐藏格子布局（与BagHideOverlayTask相同）。
 */
final class BagHideOverlayTask3 implements Runnable {
	BagHideOverlayTask3() {
	}

	@Override
	public final void run() {
		BagPanel.bagCellLayoutOne.setVisibility(View.GONE);
	}
}
