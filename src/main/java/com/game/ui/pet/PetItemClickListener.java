/*
 * Item click handler that forwards the tapped list position to the host's onPetSelected; the
 * clicked view and row id play no part.
 */
package com.game.ui.pet;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.ui.guide.TeachConst;

final class PetItemClickListener implements AdapterView.OnItemClickListener {
	final PetPanel host;

	PetItemClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		this.host.onPetSelected(position);
		int curTeach = TeachConst.curTeach;
	}
}
