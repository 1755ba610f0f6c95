package com.belnedex.ui.faction;

import android.view.View;

final class ApplyAgreeClickListener implements View.OnClickListener {
	final FactionPanel screen;

	ApplyAgreeClickListener(final FactionPanel panel) {
		screen = panel;
	}

	public final void onClick(final View view) {
		// Agrees to the selected application.
		FactionPanel.addMember(screen, 1);
	}
}
