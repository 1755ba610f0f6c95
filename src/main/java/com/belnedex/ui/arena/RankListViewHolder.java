/*
 * Holds one ranking row's four text views for reuse.
 */
package com.belnedex.ui.arena;

import android.widget.TextView;

final class RankListViewHolder {
	
	public TextView rankText;
	
	public TextView nameText;
	
	public TextView levelText;
	
	public TextView swordText;

}
