/*
 * Holds the copper and exp text views of one RewardAdapter row for reuse.
 */
package com.belnedex.ui.moneytree;

import android.widget.TextView;

final class RewardViewHolder {
	public TextView copperText;
	public TextView expText;
}
