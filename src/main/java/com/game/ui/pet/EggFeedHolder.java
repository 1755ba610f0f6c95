/*
 * Caches the four views of one feeding cell so EggFeedAdapter can reuse a recycled cell through
 * its tag.
 */
package com.game.ui.pet;

import android.widget.ImageView;

import com.game.view.CTextView;

final class EggFeedHolder
{
	public ImageView iconView;
	public ImageView selectView;
	public CTextView sumText;
	public CTextView selectSumText;

	EggFeedHolder()
	{

	}
}
