/*
 * Caches a rank cell's four child views so a reused cell skips the findViewById lookups.
 */
package com.belnedex.ui.arena;

import android.widget.ImageView;
import android.widget.TextView;

import com.game.view.CTextView;

final class ArenaListViewHolder {
	
	public ImageView roleImage;
	
	public TextView rankingValue;
	
	public CTextView nameText;
	
	public TextView levelText;
}
