/*
 * Holds one row's child views so SocialListAdapter looks them up only when a row is inflated.
 */
package com.belnedex.ui.social;

import android.widget.TextView;

import com.game.view.CButton;

final class ViewHolder {
	public TextView avatarView;
	public TextView nameView;
	public TextView levelView;
	public TextView coreView;
	public CButton communicateButton;
}
