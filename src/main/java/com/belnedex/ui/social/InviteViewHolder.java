package com.belnedex.ui.social;

import android.widget.ImageView;
import android.widget.TextView;

import com.game.view.CButton;

/**
 * Row views of InviteListAdapter: the invite title, up to three reward icons with their counts,
 * and the claim button.
 */
final class InviteViewHolder {
	public TextView titleText;
	public ImageView oneIcon;
	public TextView oneCount;
	public ImageView twoIcon;
	public TextView twoCount;
	public ImageView threeIcon;
	public TextView threeCount;
	public CButton getButton;
}
