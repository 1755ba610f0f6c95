/*
 * Caches one rule row's message text and separator image, stored as the row's tag.
 */
package com.belnedex.ui.arena;

import android.widget.ImageView;
import android.widget.TextView;

final class RuleViewHolder
{

	public TextView message;
	public ImageView cutline;

	RuleViewHolder()
	{
		super();
	}
}
