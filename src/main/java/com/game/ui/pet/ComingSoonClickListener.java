/*
 * Click handler that ignores both the tapped view and its host and only shows the not-open toast.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ComingSoonClickListener implements View.OnClickListener {
	final PetPanel host;

	ComingSoonClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		MessageUtils.showToast(R.string.not_open);
	}
}
