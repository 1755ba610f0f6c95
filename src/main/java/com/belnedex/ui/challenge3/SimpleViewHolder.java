/*
 * Holds a label and an icon view for one list row.
 */
package com.belnedex.ui.challenge3;

import android.widget.ImageView;
import android.widget.TextView;

final class SimpleViewHolder {
	public TextView label;
	public ImageView icon;
}
