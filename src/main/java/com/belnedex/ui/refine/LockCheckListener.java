/*
 * Keeps the lock checkbox's tips in step with its state. Checked shows the lock-fail text in
 * green, the lock icon and the checked tip. Unchecked shows the unlock-fail text in red, hides the
 * icon while keeping its space, and shows the unchecked tip.
 */
package com.belnedex.ui.refine;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import com.belnedex.uc.R;

final class LockCheckListener implements CompoundButton.OnCheckedChangeListener {
	LockCheckListener(RefinePage page) {
		this.page = page;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
		if (isChecked) {
			page.failTip.setText(R.string.refine_lock_fail);
			page.failTip.setTextColor(Color.GREEN);
			page.lockIcon.setVisibility(View.VISIBLE);
			page.inputTip.setText(R.string.refine_check);
		} else {
			page.failTip.setText(R.string.refine_unlock_fail);
			page.failTip.setTextColor(Color.RED);
			page.lockIcon.setVisibility(View.INVISIBLE);
			page.inputTip.setText(R.string.refine_uncheck);
		}
	}

	final RefinePage page;
}
