/*
 * Runnable that hides the shared static BagPanel.teachBg view by setting it GONE.
 */
package com.belnedex.ui.bag;

import android.view.View;

final class HideInfoTask implements Runnable {

	final AbstractItem item;

	HideInfoTask(AbstractItem abstractItem) {
		this.item = abstractItem;
	}

	@Override
	public final void run() {
		BagPanel.teachBg.setVisibility(View.GONE);
	}
}
