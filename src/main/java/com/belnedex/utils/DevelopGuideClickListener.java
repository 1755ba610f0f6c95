/*
 * Closes the shared guide popup and nulls vipPopup so that the next showGuide call builds a fresh
 * one.
 */
package com.belnedex.utils;

import android.view.View;

final class DevelopGuideClickListener implements View.OnClickListener {
	final DevelopGuideTask host;

	DevelopGuideClickListener(final DevelopGuideTask task) {
		host = task;
	}

	@Override
	public final void onClick(final View v) {
		ConsumerGuide.vipPopup.dismissIfShowing();
		ConsumerGuide.vipPopup = null;
	}
}
