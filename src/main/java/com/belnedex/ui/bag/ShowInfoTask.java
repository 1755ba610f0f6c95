/*
 * Runnable that makes the shared BagPanel.teachBg view visible, changing it only when it is not
 * already VISIBLE.
 */
package com.belnedex.ui.bag;

import android.view.View;

final class ShowInfoTask implements Runnable {

	final AbstractItem item;

	ShowInfoTask(AbstractItem abstractItem) {
		this.item = abstractItem;
	}

	@Override
	public final void run() {
		if (BagPanel.teachBg.getVisibility() != View.VISIBLE) {
			BagPanel.teachBg.setVisibility(View.VISIBLE);
		}
	}

}
