/*
 * Hides the teach-feed button, then toggles the feed item at position 0 on the shared PetPanel
 * instance rather than on the host.
 */
package com.game.ui.pet;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {
	final PetPanel host;

	HidePanelClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		this.host.teachFeedButton.setVisibility(View.GONE);
		PetPanel.getInstance().toggleFeedItem(0);
	}
}
