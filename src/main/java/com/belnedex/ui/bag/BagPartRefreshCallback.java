/*
 * Listener that posts BagSelectedRefreshTask to the UI thread whenever data changes. It needs
 * BagPanel.appContext to be an Activity.
 */
package com.belnedex.ui.bag;

import android.app.Activity;

import com.belnedex.game.model.provider.Listener;

/*
 * 数据变化时的回调，在主线程上刷新角色数据的显示。
 */
final class BagPartRefreshCallback implements Listener {
	final BagPanel bag;

	BagPartRefreshCallback(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onChanged() {
		((Activity) BagPanel.appContext).runOnUiThread(new BagSelectedRefreshTask(this));
	}
}
