/*
 * UpgradeRunnable posts this 1200 ms after a refine result. It hides the level and fight-power
 * result layouts, and changes only views that are not already gone.
 */
package com.belnedex.ui.refine;

import android.view.View;

final class HideResultRunnable implements Runnable {
	HideResultRunnable(UpgradeRunnable upgraderunnable) {
		owner = upgraderunnable;
	}

	@Override
	public final void run() {
		if (owner.callback.page.levelResultLayout.getVisibility() != View.GONE)
			owner.callback.page.levelResultLayout.setVisibility(View.GONE);
		if (owner.callback.page.fightResultLayout.getVisibility() != View.GONE)
			owner.callback.page.fightResultLayout.setVisibility(View.GONE);
	}

	final UpgradeRunnable owner;
}
