/*
 * Caches the views of one clash row, looked up once when the row is inflated and stored as its tag
 * for reuse.
 */
package com.belnedex.ui.faction2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.view.CTextView;

final class ClashViewHolder {
	
	public RelativeLayout layout;
	public TextView leftScore;
	public TextView rightScore;
	public ImageView leftWinIcon;
	public ImageView rightWinIcon;
	public CTextView leftName;
	public CTextView rightName;
}
