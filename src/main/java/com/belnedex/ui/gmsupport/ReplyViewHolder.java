/*
 * Holds the time view, the two icon views and the message view of one reply row.
 */
package com.belnedex.ui.gmsupport;

import android.widget.ImageView;
import android.widget.TextView;

final class ReplyViewHolder
{
	TextView timeView;

	ImageView playerIcon;

	ImageView gmIcon;

	TextView contentView;
}
