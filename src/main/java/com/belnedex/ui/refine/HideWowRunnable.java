/*
 * UpgradeRunnable posts this 400 ms after a refine result to hide the page's wow icon.
 */
package com.belnedex.ui.refine;

import android.view.View;

final class HideWowRunnable implements Runnable {
	HideWowRunnable(UpgradeRunnable upgraderunnable) {
		owner = upgraderunnable;
	}

	@Override
	public final void run() {
		owner.callback.page.wowIcon.setVisibility(View.GONE);
	}

	final UpgradeRunnable owner;
}
