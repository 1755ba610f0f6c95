/*
 * Makes the second guide background visible if needed, then hides BagPanel's first cell layout. It
 * must run on the UI thread.
 */
package com.belnedex.ui.bag;

import android.view.View;

/*
 * 在UI主线程中执行，显示教学引导背景并隐藏格子布局。
 */
final class BagShowPanelTask implements Runnable {
	BagShowPanelTask() {
	}

	@Override
	public final void run() {
		if (BagPanel.teachBgTwo.getVisibility() != View.VISIBLE) {
			BagPanel.teachBgTwo.setVisibility(View.VISIBLE);
		}

		BagPanel.bagCellLayoutOne.setVisibility(View.GONE);
	}
}
