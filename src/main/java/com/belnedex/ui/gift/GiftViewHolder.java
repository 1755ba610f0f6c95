/*
 * Caches the child views of one timed-gift row, so GiftAdapter.getView looks them up once per
 * inflated row and later finds them through the view's tag.
 */
package com.belnedex.ui.gift;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GiftViewHolder {

	Button acceptButton;
	RelativeLayout copperLayout;
	RelativeLayout foodsLayout;
	RelativeLayout fiveMinuteLayout;
	TextView hintText;
	ImageView ypImage;
	TextView ypName;
	TextView timeText;

	private GiftViewHolder() {
	}

	/**
	 * The byte argument is ignored, and the call only forwards to the private constructor.
	 */
	GiftViewHolder(byte ignored) {
		this();
	}
}
