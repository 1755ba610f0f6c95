/*
 * Updates AbstractItem on the UI thread with argument 1, then makes the second guide background
 * visible if it is not already.
 */
package com.belnedex.ui.bag;

import android.view.View;

/*
 * 在UI主线程中执行，更新物品界面并显示教学引导背景。
 */
final class BagOpenPanelTask implements Runnable {
	BagOpenPanelTask() {
	}

	@Override
	public final void run() {
		AbstractItem.getInstance().updateOnUiThread(1);
		if (BagPanel.teachBgTwo.getVisibility() != View.VISIBLE) {
			BagPanel.teachBgTwo.setVisibility(View.VISIBLE);
		}
	}
}
