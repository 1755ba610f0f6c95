/*
 * OK button of the warning box from MainCopyStartListener; it only dismisses the box and changes
 * no panel state.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.game.view.MessageBox;

final class WarningConfirmListener
	implements android.view.View.OnClickListener
{
	final MainCopyStartListener parent;
	private final MessageBox dialog;

	WarningConfirmListener(MainCopyStartListener maincopystartlistener, MessageBox messagebox)
	{
		parent = maincopystartlistener;
		dialog = messagebox;
	}

	public final void onClick(View view)
	{
		dialog.dismiss();
	}
}
