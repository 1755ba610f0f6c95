/*
 * Closes the lack-gift popup and nulls its field, so the next type-13 request rebuilds it.
 */
package com.belnedex.utils;

import android.view.View;

final class LackGiftCloseListener implements View.OnClickListener {
	

	@Override
	public final void onClick(final View v) {
		ConsumerGuide.lackGiftPopup.dismissIfShowing();
		ConsumerGuide.lackGiftPopup = null;
	}
}
