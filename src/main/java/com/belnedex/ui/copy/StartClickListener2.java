package com.belnedex.ui.copy;

import android.view.View;

import com.game.view.MessageBox;

/**
 * Start button of the confirmation. It calls MainCopyPanel.fightNextSection and leaves stopped set.
 */
final class StartClickListener2
	implements android.view.View.OnClickListener
{
	final StartButtonListener parent;
	private final MessageBox dialog;

	StartClickListener2(StartButtonListener startbuttonlistener, MessageBox messagebox)
	{
		parent = startbuttonlistener;
		dialog = messagebox;
	}

	public final void onClick(View view)
	{
		MainCopyPanel.fightNextSection(parent.panel);
		dialog.dismiss();
	}
}
