/*
 * Cancel button of the release dialog: it dismisses the host's release popup if that popup is
 * showing, and sends nothing.
 */
package com.game.ui.pet;

import android.view.View;

final class ReleaseCancelClickListener implements View.OnClickListener {
	final ReleasePetClickListener owner;

	ReleaseCancelClickListener(ReleasePetClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.host.releaseDialog.dismissIfShowing();
	}
}
