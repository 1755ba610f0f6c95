/*
 * Cancel button of the no-lock refine warning. It only dismisses the dialog, so no refine request
 * is sent and the page is left as it was.
 */
package com.belnedex.ui.refine;

import android.view.View;

import com.game.view.MessageBox;

final class CancelClick implements View.OnClickListener {
	CancelClick(RefineClick refineclick, MessageBox messagebox) {
		owner = refineclick;
		dialog = messagebox;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}

	final RefineClick owner;
	private final MessageBox dialog;
}
