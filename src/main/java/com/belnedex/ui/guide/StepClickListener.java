/*
 * Moves a PopupHelper tip sequence forward one frame per click. After the last frame it notifies
 * the GuideCallback and closes the popup.
 */
package com.belnedex.ui.guide;

import android.view.View;

final class StepClickListener implements View.OnClickListener {
	
	StepClickListener (PopupHelper h) {
		owner = h;
	}

	/**
	 * show next tip frame
	 */
	@Override
	public final void onClick (View v) {
		owner.selectedIndex++;
		// With three icons, a click at index 2 makes it 3; that ends the sequence and clears
		// PopupHelper.instance.
		if (owner.selectedIndex >= owner.icons.length) {
			// last frame reached
			owner.listener.onComplete();
			owner.container.setBackgroundDrawable(null);
			owner.popup.dismiss();
			owner.popup.setAnchor(null);
			PopupHelper.instance = null;
		} else {
			owner.container.setBackgroundResource(owner.icons[owner.selectedIndex]);
		}
	}

	final PopupHelper owner;
	
}
