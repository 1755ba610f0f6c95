/*
 * Row cache for StarRewardAdapter holding the icon, star count, accept button and quantity views
 * found once when a row is inflated.
 */
package com.belnedex.ui.copy;

import android.widget.ImageView;
import android.widget.TextView;

import com.game.view.CButton;
import com.game.view.CTextView;

class StarRewardViewHolder {

	final StarRewardAdapter adapter;

	ImageView icon;
	TextView starSum;
	CButton acceptButton;
	CTextView number;

	StarRewardViewHolder(StarRewardAdapter adapter) {
		this.adapter = adapter;
	}
}
