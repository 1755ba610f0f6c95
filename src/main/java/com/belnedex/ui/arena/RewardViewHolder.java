/*
 * Caches the views of one reward row so getView looks them up only when inflating; the adapter
 * stores it as the row's tag.
 */
package com.belnedex.ui.arena;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.view.CButton;
import com.game.view.CTextView;

final class RewardViewHolder
{

	public RelativeLayout content;
	public ImageView storyImage;
	public ImageView storyImageSecond;
	public ImageView icon;
	public TextView sumText;
	/**
	 * Shown for states 2 and 3, hidden for 0 and 1.
	 */
	public ImageView successMark;
	public CButton getButton;
	/**
	 * Shows the box's win count; hidden in state 0.
	 */
	public CTextView valueText;
	public CTextView noticeText;

	RewardViewHolder()
	{
		super();
	}
}
