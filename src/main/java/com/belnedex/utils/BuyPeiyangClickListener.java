/*
 * Handles the buy button on the shared guide popup. It closes the popup and clears vipPopup, then
 * asks showItemGuide for item 4157, which is in that method's fixed set of ids that open a mall
 * tab directly.
 */
package com.belnedex.utils;

import android.view.View;

final class BuyPeiyangClickListener implements View.OnClickListener {
	final BuyPeiyangTask host;

	BuyPeiyangClickListener(final BuyPeiyangTask task) {
		host = task;
	}

	@Override
	public final void onClick(final View v) {
		ConsumerGuide.vipPopup.dismissIfShowing();
		// Nulling the field lets the next showGuide call build and show a new popup.
		ConsumerGuide.vipPopup = null;
		ConsumerGuide.showItemGuide(4157);
	}
}
