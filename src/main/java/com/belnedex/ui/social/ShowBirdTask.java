/*
 * Runnable that makes the panel's applyListBird button visible. SocialPanel attaches it to step 0
 * of guide mission 3.
 */
package com.belnedex.ui.social;

import android.view.View;

final class ShowBirdTask implements Runnable {
	final SocialPanel panel;
	ShowBirdTask(SocialPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void run() {
		panel.applyListBird.setVisibility(View.VISIBLE);
	}
}
