/*
 * Row view cache for PetSelectAdapter, kept as the row view's tag.
 */
package com.belnedex.ui.bag;

import android.widget.ImageView;

final class PetSelectViewHolder {
	public ImageView image;
	public ImageView fightingIcon;
}
