/*
 * Hides the panel's applicant detail card; ClearDetailResponse runs it on the UI thread.
 */
package com.belnedex.ui.faction;

import android.view.View;

final class ClearDetailTask implements Runnable {
	final ClearDetailResponse owner;

	ClearDetailTask(final ClearDetailResponse response) {
		owner = response;
	}

	public final void run() {
		owner.screen.applyCard.setVisibility(View.GONE);
	}
}
