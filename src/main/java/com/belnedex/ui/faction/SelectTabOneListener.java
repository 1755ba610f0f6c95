package com.belnedex.ui.faction;

import android.view.View;

final class SelectTabOneListener implements View.OnClickListener {
	final FactionPanel screen;

	SelectTabOneListener(final FactionPanel panel) {
		screen = panel;
	}

	public final void onClick(final View view) {
		// Selects tab 1.
		FactionPanel.addMember(screen, 1);
	}
}
