/*
 * Runs on each global layout pass and acts only when the target view's position on screen has
 * changed. It then stores the new position in TeachHintView, clears its target rectangle and
 * repositions the hint.
 */
package com.belnedex.ui.guide;

import android.view.ViewTreeObserver;

/**
 * 界面大小变化时的监听器
 */
final class PanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final TeachHintView	owner;

	PanelLayoutListener(TeachHintView owner) {
		this.owner = owner;
	}

	public final void onGlobalLayout() {
		int[] location = new int[2];
		owner.target.getLocationOnScreen(location);
		// Comparing with the stored position skips the repositioning on layout passes that did not
		// move the target.
		if (location[0] != owner.location[0] || location[1] != owner.location[1]) {
			owner.location[0] = location[0];
			owner.location[1] = location[1];
			TeachHintView.clearTargetRect(owner);
			owner.updatePosition();
		}
	}
}
