/*
 * Grid item click handler that passes the tapped position to the host's toggleFeedItem and leaves
 * the view and row id aside.
 */
package com.game.ui.pet;

import android.view.View;
import android.widget.AdapterView;

final class PetGridItemClickListener implements AdapterView.OnItemClickListener {
	final PetPanel host;

	PetGridItemClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		this.host.toggleFeedItem(position);
	}
}
