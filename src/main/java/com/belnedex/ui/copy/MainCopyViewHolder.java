/*
 * Per-row cache of the child views MainCopyAdapter finds once when it inflates a row and stores in
 * the row's tag. Rebinding a recycled row reuses these references instead of searching the layout
 * again.
 */
package com.belnedex.ui.copy;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.game.view.CTextView;

class MainCopyViewHolder {

	final MainCopyAdapter adapter;
	ImageView background;
	ImageView selectedBg;
	ImageView currentMark;
	ImageView avatar;
	CTextView bossName;
	CTextView name;
	CTextView limitLevel;
	CTextView costPowerKey;
	ImageView costPowerIcon;
	CTextView costPower;
	RelativeLayout status;
	RatingBar starProgress;
	CTextView fullProgress;
	CTextView notOpen;
	CTextView reward;

	MainCopyViewHolder(MainCopyAdapter adapter) {
		this.adapter = adapter;
	}
}
