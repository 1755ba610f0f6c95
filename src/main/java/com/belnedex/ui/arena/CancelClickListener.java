/*
 * Cancel handler for the confirm box built on a row tap; it only dismisses the box and leaves the
 * panel's state untouched.
 */
package com.belnedex.ui.arena;

import android.view.View;

import com.game.view.MessageBox;

final class CancelClickListener implements android.view.View.OnClickListener
{

	final ArenaItemClickListener parent;
	private final MessageBox dialog;

	CancelClickListener(ArenaItemClickListener listener, MessageBox messagebox)
	{
		super();
		this.parent = listener;
		dialog = messagebox;
	}

	@Override
	public final void onClick(View view)
	{
		dialog.dismiss();
	}
}
