package com.belnedex.ui.bag;

import android.view.View;

/*
 * 点击后执行背包面板的维修操作。
 */
final class BagRefreshClickListener implements View.OnClickListener {
	final BagPanel bag;

	BagRefreshClickListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onClick(View view) {
		// Only delegates to repair and changes no state here.
		this.bag.repair();
	}
}
