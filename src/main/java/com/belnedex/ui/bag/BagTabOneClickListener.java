/*
 * Starts batch mode 1 on the panel, which BagItemSelectListener handles as resolve selection.
 */
package com.belnedex.ui.bag;

import android.view.View;

/*
 * 点击后将批量模式切换为1（分解模式）。
 */
final class BagTabOneClickListener implements View.OnClickListener {
	final BagPanel bag;

	BagTabOneClickListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onClick(View view) {
		this.bag.startBatch(1);
	}
}
