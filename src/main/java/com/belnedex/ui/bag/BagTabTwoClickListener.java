package com.belnedex.ui.bag;

import android.view.View;

/*
 * 点击后将批量模式切换为2（出售模式）。
 */
final class BagTabTwoClickListener implements View.OnClickListener {
	final BagPanel bag;

	BagTabTwoClickListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onClick(View view) {
		// Mode 2 makes item clicks mark items into sellMap.
		this.bag.startBatch(2);
	}
}
