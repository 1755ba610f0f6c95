/*
 * Leaves batch mode: shows the function layer, hides the batch layer, and then resets the batch
 * state through the panel.
 */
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
		// Each view is only changed when it differs.
		if (this.bag.funcLayout.getVisibility() != View.VISIBLE) {
			this.bag.funcLayout.setVisibility(View.VISIBLE);
		}

		if (this.bag.batchLayout.getVisibility() != View.GONE) {
			this.bag.batchLayout.setVisibility(View.GONE);
		}

		// Runs after the layouts change, even when both were already in their target state.
		this.bag.resetBatch();
	}
}
