/*
 * Cancel handler for the speed-up prompt; it dismisses the prompt without sending the cleanup
 * request or changing pendingAction.
 */
package com.belnedex.ui.arena;

import android.view.View;

import com.game.view.MessageBox;

final class SpeedCancelListener implements android.view.View.OnClickListener
{

	final ArenaItemClickListener parent;
	private final MessageBox dialog;

	SpeedCancelListener(ArenaItemClickListener listener, MessageBox messagebox)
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
