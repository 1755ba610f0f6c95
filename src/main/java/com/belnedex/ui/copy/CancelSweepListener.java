/*
 * Builds and shows a confirmation MessageBox when the running sweep's cancel button is pressed.
 * Its two middle buttons get CancelConfirmListener, which sends the settle request, and
 * CancelDismissListener, which only closes the box.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.belnedex.uc.R;
import com.game.view.MessageBox;

final class CancelSweepListener implements View.OnClickListener {
	
	final  SweepController owner;

	CancelSweepListener(SweepController controller) {
		this.owner = controller;
	}

	@Override
	public final void onClick(View v) {
		MessageBox dialog = new MessageBox(this.owner.context);
		dialog.setTitle(this.owner.context.getString(R.string.maincopy_wipe_cancel));
		dialog.setMessage(this.owner.context.getString(R.string.maincopy_wipe_cancel_tip));
		dialog.setIconType(1);
		dialog.hideCloseButton();
		// Both listeners are given this dialog so each can dismiss it itself; the box stays open
		// until one of the buttons handles it.
		dialog.addMiddleTextButton(this.owner.context.getString(R.string.ok), new CancelConfirmListener(this, dialog));
		dialog.addMiddleTextButton(this.owner.context.getString(R.string.cancel), new CancelDismissListener(this, dialog));
		dialog.show();
	}
}
