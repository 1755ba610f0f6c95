/*
 * Listener that, on any data change, posts BagListRefreshTask2 to the UI thread.
 * BagPanel.appContext must be an Activity.
 */
package com.belnedex.ui.bag;

import android.app.Activity;

import com.belnedex.game.model.provider.Listener;

/*
 * 列表内容更新回调，在主线程上刷新界面显示。
 */
final class BagListUpdateCallback implements Listener {
	final BagPanel bag;

	BagListUpdateCallback(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onChanged() {
		((Activity) BagPanel.appContext).runOnUiThread(new BagListRefreshTask2(this));
	}
}
