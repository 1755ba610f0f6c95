/*
 * Caches one pet list cell's views so PetListAdapter can rebind a recycled cell through its tag.
 */
package com.game.ui.pet;

import android.widget.ImageView;

import com.game.view.CTextView;

final class PetItemHolder
{
	public ImageView icon;
	public ImageView background;
	public ImageView playedMark;
	public CTextView levelText;
	public CTextView swordText;
	public CTextView swordValueText;
	public CTextView openedText;
	public ImageView typeIcon;

	PetItemHolder()
	{
	}
}
