/*
 * Resets both the keypad's count text and the owner's shared inputText to "0", so the next digit
 * starts a new count.
 */
package com.belnedex.ui.bag;

import android.view.View;
import android.widget.TextView;

final class ClearCountListener implements View.OnClickListener {
	final BagTipsPanel owner;

	private final TextView countView;

	ClearCountListener(BagTipsPanel owner, TextView countText) {
		this.owner = owner;
		this.countView = countText;
	}

	@Override
	public final void onClick(View view) {
		this.countView.setText("0");
		this.owner.inputText = "0";
	}
}
