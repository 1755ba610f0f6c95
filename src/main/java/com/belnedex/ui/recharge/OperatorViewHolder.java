/*
 * Caches a cell's icon view, stored as the cell's tag by OperatorListAdapter.
 */
package com.belnedex.ui.recharge;

import android.widget.ImageView;

final class OperatorViewHolder {
	public ImageView icon;
}
