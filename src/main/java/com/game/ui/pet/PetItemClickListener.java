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
	public final void onItemClick(AdapterView<?> paramAnonymousAdapterView,
			View paramAnonymousView, int paramAnonymousInt, long paramAnonymousLong) {
		// Forwards the clicked adapter position unchanged; the row id is not used.
		this.host.onPetSelected(paramAnonymousInt);
		int curTeach = TeachConst.curTeach;
	}
}
