package com.belnedex.ui.faction;

import android.view.View;

final class ApplyRefuseClickListener implements View.OnClickListener {
	final FactionPanel screen;

	ApplyRefuseClickListener(final FactionPanel panel) {
		screen = panel;
	}

	public final void onClick(final View view) {
		// Refuses the selected application.
		FactionPanel.addMember(screen, 0);
	}
}
