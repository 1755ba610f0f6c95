/*
 * Turns a click on the view it is attached to into closing the given role detail popup.
 */
package com.belnedex.ui.toprank;

import android.view.View;

final class CloseClickListener3 implements View.OnClickListener {
	final RoleDetailPopup popup;

	CloseClickListener3(RoleDetailPopup popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View view) {
		this.popup.closeWindow();
	}
}
