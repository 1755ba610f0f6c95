/*
 * Handler for one button of the teach dialog: it dismisses the dialog, then makes teaching mission
 * 13 current and advances it, the same two steps BagDebugClickListener takes for mission 2.
 */
package com.belnedex.game.base;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;
import com.game.view.MessageBox;

final class TeachDialogClickListener implements View.OnClickListener {

	final TeachClickListener owner;
	private final MessageBox dialog;
	
	TeachDialogClickListener(TeachClickListener  teachClickListener, MessageBox dialog) {
		owner = teachClickListener;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		TeachConst.curTeach = 13;
		TeachConst.getMission(13).advance();
		
	}
}
