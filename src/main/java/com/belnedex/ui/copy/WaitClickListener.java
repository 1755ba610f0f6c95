/*
 * Wait button of the start confirmation. It clears stopped so StartButtonListener accepts clicks
 * again, then dismisses the box without starting.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.game.view.MessageBox;

final class WaitClickListener
	implements android.view.View.OnClickListener
{
	final StartButtonListener parent;
	private final MessageBox dialog;

	WaitClickListener(StartButtonListener startbuttonlistener, MessageBox messagebox)
	{
		parent = startbuttonlistener;
		dialog = messagebox;
	}

	public final void onClick(View view)
	{
		parent.panel.stopped = false;
		dialog.dismiss();
	}
}
