/*
 * Caches one ranking row's views, stored as the row tag for reuse.
 */
package com.belnedex.ui.faction2;

import android.widget.ImageView;
import android.widget.TextView;

final class RankViewHolder {

	public ImageView background;
	public TextView rankText;
	public TextView scoreText;
	public TextView nameText;
	
}
