/*
 * Positions a SpinnerPopup as a drop-down directly under its anchor view and shows it over the
 * parent view.
 */
package com.game.view;

import android.view.Gravity;
import android.view.View;

import com.belnedex.game.base.DeviceInfo;

final class ShowPopupTask implements Runnable {

	private final View anchor;
	private final View parent;
	
	final SpinnerPopup owner;
	
	ShowPopupTask (final SpinnerPopup owner, final View anchor, final View parent) {
		this.owner = owner;
		this.anchor = anchor;
		this.parent = parent;
	}

	public final void run()
	{
		int location[] = new int[2];
		anchor.getLocationOnScreen(location);

		// The popup starts 5dp left of the anchor and is 10dp wider, so it overhangs by 5dp on
		// each side. For example, at 2px per dp, a 200px anchor at x=100 gives x=90 and a width of
		// 220.
		int x = (int)(location[0] - DeviceInfo.dpToPx(5.0F));
		int y = location[1];

		owner.popup.setWidth((int) (anchor.getWidth() + DeviceInfo.dpToPx(10.0F)));
		// The height is five anchor heights, and the top sits at the anchor's bottom edge because
		// y adds the anchor height.
		owner.popup.setHeight(anchor.getHeight() * 5);

		owner.popup.showAtLocation(parent, Gravity.LEFT | Gravity.TOP, x, y + anchor.getHeight());
	}
}
