/*
 * Dismisses the panel's main dialog, if it is showing, when the close button is clicked.
 */
package com.game.ui.pet;

import android.view.View;

final class PetGetCloseListener implements View.OnClickListener {
	final PetGetPanel panel;

	PetGetCloseListener(PetGetPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View view) {
		this.panel.dialog.dismissIfShowing();
	}
}
