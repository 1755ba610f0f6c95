/*
 * Applies a section RoomInfo on the main thread by either redrawing the panel's sections or
 * switching the host to tab 2. It then sets the star, timer and level widgets from the room.
 */
package com.belnedex.ui.copy;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.stage.RoomInfo;

final class SectionUpdater implements Runnable {
	final SectionCallback owner;
	private final RoomInfo section;

	SectionUpdater(SectionCallback parent, RoomInfo room) {
		this.owner = parent;
		this.section = room;
	}

	@Override
	public final void run() {
		// Either pending flag redraws the sections in place and clears both flags; with neither
		// set, switchTab(2) is called instead.
		if (owner.host.detailPanel.pendingRefresh || owner.host.detailPanel.pendingUpdate) {
			owner.host.detailPanel.pendingRefresh = false;
			owner.host.detailPanel.pendingUpdate = false;
			owner.host.detailPanel.updateSections(section);
		} else {
			owner.host.switchTab(2);
		}

		// rewardStar shows only when playerCount is exactly 1.
		if (section.playerCount == 1) {
			if (owner.host.rewardStar.getVisibility() != TextView.VISIBLE)
				owner.host.rewardStar.setVisibility(TextView.VISIBLE);
		} else {
			if (owner.host.rewardStar.getVisibility() != TextView.GONE)
				owner.host.rewardStar.setVisibility(TextView.GONE);
		}

		// A positive roomId shows startTimeLayout and hides timeOutText, while zero or a negative
		// value does the reverse.
		if (section.roomId > 0L) {
			if (owner.host.startTimeLayout.getVisibility() != LinearLayout.VISIBLE)
				owner.host.startTimeLayout.setVisibility(LinearLayout.VISIBLE);
			if (owner.host.timeOutText.getVisibility() != TextView.GONE)
				owner.host.timeOutText.setVisibility(TextView.GONE);
		} else {
			if (owner.host.startTimeLayout.getVisibility() != LinearLayout.GONE)
				owner.host.startTimeLayout.setVisibility(LinearLayout.GONE);
			if (owner.host.timeOutText.getVisibility() != TextView.VISIBLE)
				owner.host.timeOutText.setVisibility(TextView.VISIBLE);
		}

		// The room's mode becomes host.level and is shown in powerText.
		owner.host.level = section.mode;
		owner.host.powerText.setText(String.valueOf(owner.host.level));
	}
}
