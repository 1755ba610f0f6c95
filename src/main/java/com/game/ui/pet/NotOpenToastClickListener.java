/*
 * Click handler that shows the not-open toast on each click, whatever view was tapped.
 */
package com.game.ui.pet;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class NotOpenToastClickListener implements View.OnClickListener {
	final PetPanel host;

	NotOpenToastClickListener(PetPanel host) {
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		MessageUtils.showToast(R.string.not_open);
	}
}
