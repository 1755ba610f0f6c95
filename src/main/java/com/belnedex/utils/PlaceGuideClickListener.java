/*
 * Closes the shared guide popup, nulls vipPopup so that showGuide rebuilds it next time, and then
 * opens the recharge page.
 */
package com.belnedex.utils;

import android.view.View;

import com.belnedex.ui.recharge.RechargePage;

final class PlaceGuideClickListener implements View.OnClickListener {
	final PlaceGuideTask host;

	PlaceGuideClickListener(final PlaceGuideTask task) {
		host = task;
	}

	@Override
	public final void onClick(final View v) {
		ConsumerGuide.vipPopup.dismissIfShowing();
		ConsumerGuide.vipPopup = null;
		RechargePage.getInstance().open();
	}
}
