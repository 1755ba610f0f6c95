/*
 * On click, calls FactionPanel.addMember for this panel with 1; SelectTabZeroListener passes 0
 * instead.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class SelectTabOneListener implements View.OnClickListener {
	final FactionPanel screen;

	SelectTabOneListener(final FactionPanel panel) {
		screen = panel;
	}

	public final void onClick(final View view) {
		// Agrees to the selected application.
		FactionPanel.addMember(screen, 1);
	}
}
