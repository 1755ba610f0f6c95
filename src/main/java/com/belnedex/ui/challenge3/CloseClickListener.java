/*
 * Closes the boost confirm popup (fixPopup) on tap without sending any boost request.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	final ChallengeFogScreen owner;

	CloseClickListener(ChallengeFogScreen owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		this.owner.fixPopup.dismissIfShowing();
	}
}
