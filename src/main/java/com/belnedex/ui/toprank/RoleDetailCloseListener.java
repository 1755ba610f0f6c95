package com.belnedex.ui.toprank;

import android.view.View;

/**
 * Close button handler; dismisses the popup through closeWindow.
 */
final class RoleDetailCloseListener implements View.OnClickListener {
	final RoleDetailPopup popup;

	RoleDetailCloseListener(RoleDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View view) {
		this.popup.closeWindow();
	}
}
