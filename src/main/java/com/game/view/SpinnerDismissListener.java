/*
 * On every dismissal, resets the spinner list selection to position 0.
 */
package com.game.view;

import android.widget.PopupWindow;

 final class SpinnerDismissListener implements PopupWindow.OnDismissListener
{
	final SpinnerPopup owner;
	SpinnerDismissListener (final SpinnerPopup owner) {
		this.owner = owner;
	}
	

	public final void onDismiss() {
		owner.listView.setSelection(0);
	}
}
