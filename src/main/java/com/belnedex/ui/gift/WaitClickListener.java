/*
 * Shows the "cannot get yet" toast when the active gift's countdown is still running.
 * GiftAdapter.getView binds it only while the accept button shows the wait label.
 */
package com.belnedex.ui.gift;

import android.view.View;
import android.widget.Toast;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class WaitClickListener implements android.view.View.OnClickListener {

	final GiftAdapter owner;

	WaitClickListener(GiftAdapter giftAdapter0) {
		owner = giftAdapter0;
	}

	public final void onClick(View view) {
		MessageUtils.showToast((new StringBuilder()).append(owner.context.
						getString(R.string.ts_nocanget_timeretart)).toString(), Toast.LENGTH_SHORT, 0);
	}
}
