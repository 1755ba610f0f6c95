/*
 * On click, calls FactionPanel.addMember for this panel with 0, the counterpart of
 * SelectTabOneListener's 1.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class SelectTabZeroListener implements View.OnClickListener {
	final FactionPanel screen;

	SelectTabZeroListener(final FactionPanel panel) {
		screen = panel;
	}

	public final void onClick(final View view) {
		// Refuses the selected application.
		FactionPanel.addMember(screen, 0);
	}
}
