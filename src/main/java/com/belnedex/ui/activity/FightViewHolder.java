/*
 * Caches one fight-report row's text view and button as the row's tag.
 */
package com.belnedex.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 持有类
 */
final class FightViewHolder {
	public TextView text;
	public ImageButton button;

}
