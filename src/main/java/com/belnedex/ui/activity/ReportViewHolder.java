/*
 * Caches one battle-report row's text view and replay button as the row's tag.
 */
package com.belnedex.ui.activity;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 战报持有类
 */
final class ReportViewHolder {
	public TextView text;
	public ImageButton button;

}
