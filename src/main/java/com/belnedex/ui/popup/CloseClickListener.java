/*
 * Close-button handler for SecondInterface: it hides the shared dialog and requests garbage
 * collection only when no tutorial is running (curTeach is -1), so the button does nothing during
 * a tutorial.
 */
package com.belnedex.ui.popup;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;

final class CloseClickListener implements View.OnClickListener {

	final SecondInterface owner;

	CloseClickListener(SecondInterface secondInterface) {
		this.owner = secondInterface;
	}

	@Override
	public final void onClick(View view) {
		if (TeachConst.curTeach == -1) {
			SecondInterface.dialogHelper.requestHide();
			System.gc();
		}
	}
}
