/*
 * Runs the owning MessageBox's dismissAction, if one is set, each time its popup is dismissed.
 */
package com.game.view;

import android.widget.PopupWindow;

final class MessageDismissListener implements PopupWindow.OnDismissListener 
{
	final MessageBox owner;
	
	MessageDismissListener(final MessageBox owner) {
		this.owner = owner;
	}
	
	public final void onDismiss() 
	{
		if (owner.dismissAction != null)
			owner.dismissAction.run();
	}
}
