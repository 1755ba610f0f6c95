/*
 * Listener that posts BagListRefreshTask to the UI thread on every data change. The cast needs
 * BagPanel.appContext to be an Activity.
 */
package com.belnedex.ui.bag;

import android.app.Activity;

import com.belnedex.game.model.provider.Listener;

/*
 * 背包数据变化时的回调，在主线程上刷新背包物品列表。
 */
final class BagUpdateCallback implements Listener {
	final BagPanel bag;

	BagUpdateCallback(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onChanged() {
		((Activity) BagPanel.appContext).runOnUiThread(new BagListRefreshTask(this));
	}
}
