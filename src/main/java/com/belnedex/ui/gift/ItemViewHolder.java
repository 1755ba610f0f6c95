/*
 * Plain holder for one row's action button, rating bar and title text. The fields are set and read
 * directly.
 */
package com.belnedex.ui.gift;

import android.widget.RatingBar;

import com.game.view.CButton;
import com.game.view.CTextView;

final class ItemViewHolder {
	public CButton actionButton;
	public RatingBar ratingBar;
	public CTextView titleText;
}
