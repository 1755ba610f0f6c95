/*
 * Confirm behaves like close: it dismisses the lack-gift popup and nulls the field.
 */
package com.belnedex.utils;

import android.view.View;

final class LackGiftConfirmListener implements View.OnClickListener {
	@Override
	public final void onClick(final View v) {
		ConsumerGuide.lackGiftPopup.dismissIfShowing();
		ConsumerGuide.lackGiftPopup = null;
	}
}
