/*
 * Cancel in the break-limit notice only closes the notice; no strengthen request is sent.
 */
package com.belnedex.ui.strengthen;

import android.view.View;

final class StrengthenCancelListener implements View.OnClickListener {
	final StrengthenPanel panel;

	StrengthenCancelListener(StrengthenPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		panel.noticeDialog.dismissIfShowing();
	}
}
