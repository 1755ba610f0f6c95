/*
 * Caches the views of one row that MissionListAdapter looks up once; it is stored as the row's
 * tag, so recycled rows skip findViewById.
 */
package com.belnedex.ui.mission;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ViewHolder {
	RelativeLayout divider;
	RelativeLayout contentLayout;
	RelativeLayout titleLayout;
	TextView titleText;
	TextView rightText;
	ImageView expandIcon;
	final MissionListAdapter owner;

	public ViewHolder(MissionListAdapter adapter) {
		owner = adapter;
	}
}
