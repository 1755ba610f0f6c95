/*
 * Click handler that hides the cache view and then the whole panel, but only when the teach step
 * is -1.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;

final class RefreshOnClickListener implements View.OnClickListener {
	final PetPanel host;

	RefreshOnClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		if (TeachConst.curTeach == -1) {
			this.host.cache.hide();
			this.host.hidePanel();
		}
	}
}
