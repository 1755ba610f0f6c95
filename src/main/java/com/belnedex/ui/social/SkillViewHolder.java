/*
 * Caches a skill row's child views. They are found once in SkillAdapter.getView and kept as the
 * row's tag, so recycled rows skip findViewById.
 */
package com.belnedex.ui.social;

import android.widget.ImageView;

import com.game.view.CButton;
import com.game.view.CTextView;

final class SkillViewHolder {
	public ImageView iconView;
	public ImageView equipIcon;
	public CTextView nameView;
	public CTextView levelView;
	public CTextView typeView;
	public CTextView warningView;
	public ImageView equippedIcon;
	public CButton operateButton;
	final SkillAdapter adapter;
	SkillViewHolder(SkillAdapter adapter) {
		this.adapter = adapter;
	}
}
