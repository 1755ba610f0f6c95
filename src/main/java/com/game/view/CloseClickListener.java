/*
 * Closes a MessageBox's popup when its close button is clicked, which also fires
 * MessageDismissListener.
 */
package com.game.view;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final MessageBox owner;

	CloseClickListener(final MessageBox owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		owner.popup.dismiss();
	}
}
