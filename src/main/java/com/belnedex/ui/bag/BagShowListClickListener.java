package com.belnedex.ui.bag;

import android.view.View;

/*
 * 显示功能层，隐藏批量操作层，并重置格子状态。
 */
final class BagShowListClickListener implements View.OnClickListener {
	final BagPanel bag;

	BagShowListClickListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onClick(View view) {
		// 0 and 8 are View.VISIBLE and View.GONE; each view is only changed when it differs.
		if (this.bag.funcLayout.getVisibility() != 0) {
			this.bag.funcLayout.setVisibility(0);
		}

		if (this.bag.batchLayout.getVisibility() != 8) {
			this.bag.batchLayout.setVisibility(8);
		}

		this.bag.resetBatch();
	}
}
